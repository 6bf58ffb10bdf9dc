/*
 * Holds the fully qualified MainScreenViewModel class name as a static string.
 */
package com.drarero.nozokimi.ui.main;

public abstract class SettingsNames {
    public static String className = "com.drarero.nozokimi.ui.main.MainScreenViewModel";
}
