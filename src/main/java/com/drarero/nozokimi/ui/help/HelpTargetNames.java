/*
 * Holds the help view model's class name in a mutable static field.
 */
package com.drarero.nozokimi.ui.help;

public abstract class HelpTargetNames {
    public static String targetClassName = "com.drarero.nozokimi.ui.help.HelpViewModel";
}
