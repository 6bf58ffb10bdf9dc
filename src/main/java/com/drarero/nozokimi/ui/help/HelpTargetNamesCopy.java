/*
 * A second mutable static field that holds the same help view model class name.
 */
package com.drarero.nozokimi.ui.help;

public abstract class HelpTargetNamesCopy {
    public static String targetClassName = "com.drarero.nozokimi.ui.help.HelpViewModel";
}
