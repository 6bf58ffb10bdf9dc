/*
 * Holds the fully qualified MainViewModel class name as a static string.
 */
package com.drarero.nozokimi.ui.main;

public abstract class MainDeepLinkNames {
    public static String className = "com.drarero.nozokimi.ui.main.MainViewModel";
}
