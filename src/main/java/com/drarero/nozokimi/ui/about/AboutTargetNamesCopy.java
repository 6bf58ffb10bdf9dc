/*
 * A second mutable static field that holds the same about view model class name.
 */
package com.drarero.nozokimi.ui.about;

public abstract class AboutTargetNamesCopy {
    public static String targetClassName = "com.drarero.nozokimi.ui.about.AboutViewModel";
}
