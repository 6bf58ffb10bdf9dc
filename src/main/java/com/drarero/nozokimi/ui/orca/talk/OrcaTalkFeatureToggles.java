/*
 * isEnabled takes no input and returns true without checking anything.
 */
package com.drarero.nozokimi.ui.orca.talk;

public abstract class OrcaTalkFeatureToggles {

    public static boolean isEnabled() {
        return true;
    }
}
