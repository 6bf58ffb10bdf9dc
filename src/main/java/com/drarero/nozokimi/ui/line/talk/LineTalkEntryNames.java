/*
 * Holds the same LineTalkViewModel class name string as LineTalkClassNames does.
 */
package com.drarero.nozokimi.ui.line.talk;

public abstract class LineTalkEntryNames {
    public static String className = "com.drarero.nozokimi.ui.line.talk.LineTalkViewModel";
}
