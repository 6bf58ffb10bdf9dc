/*
 * Holds the about view model's class name in a mutable static field.
 */
package com.drarero.nozokimi.ui.about;

public abstract class AboutTargetNames {
    public static String targetClassName = "com.drarero.nozokimi.ui.about.AboutViewModel";
}
