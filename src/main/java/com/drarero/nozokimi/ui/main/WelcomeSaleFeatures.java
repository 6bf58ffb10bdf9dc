/*
 * isEnabled always returns true; no input or state affects it.
 */
package com.drarero.nozokimi.ui.main;

public abstract class WelcomeSaleFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
