/*
 * isEnabled takes no input and returns true without checking anything.
 */
package com.drarero.nozokimi.ui.premium;

public abstract class PremiumFeatureToggles {

    public static boolean isEnabled() {
        return true;
    }
}
