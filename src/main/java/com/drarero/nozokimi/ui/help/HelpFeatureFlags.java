/*
 * Reports the help feature as enabled, because isEnabled always returns true.
 */
package com.drarero.nozokimi.ui.help;

public abstract class HelpFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
