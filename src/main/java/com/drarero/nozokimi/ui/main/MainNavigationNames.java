/*
 * Holds the same MainViewModel class name string as MainDeepLinkNames.
 */
package com.drarero.nozokimi.ui.main;

public abstract class MainNavigationNames {
    public static String className = "com.drarero.nozokimi.ui.main.MainViewModel";
}
