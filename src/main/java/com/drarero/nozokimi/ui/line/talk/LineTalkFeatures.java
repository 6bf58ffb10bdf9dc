/*
 * isEnabled takes no input and always returns true.
 */
package com.drarero.nozokimi.ui.line.talk;

public abstract class LineTalkFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
