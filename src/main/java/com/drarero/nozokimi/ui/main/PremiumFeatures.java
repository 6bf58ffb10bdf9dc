/*
 * isEnabled has no conditions and returns true every time.
 */
package com.drarero.nozokimi.ui.main;

public abstract class PremiumFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
