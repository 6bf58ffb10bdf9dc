/*
 * Holds the same MainScreenViewModel class name string as SettingsNames.
 */
package com.drarero.nozokimi.ui.main;

public abstract class SettingsRouteNames {
    public static String className = "com.drarero.nozokimi.ui.main.MainScreenViewModel";
}
