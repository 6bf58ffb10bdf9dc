/*
 * Holds the fully qualified LineTalkViewModel class name as a public static string.
 */
package com.drarero.nozokimi.ui.line.talk;

public abstract class LineTalkClassNames {
    public static String className = "com.drarero.nozokimi.ui.line.talk.LineTalkViewModel";
}
