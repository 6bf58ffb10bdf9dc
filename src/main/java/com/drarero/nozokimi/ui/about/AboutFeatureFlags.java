/*
 * Reports the about feature as enabled, because isEnabled always returns true.
 */
package com.drarero.nozokimi.ui.about;

public abstract class AboutFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
