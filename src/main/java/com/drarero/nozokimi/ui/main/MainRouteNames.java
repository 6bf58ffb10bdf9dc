/*
 * Holds the fully qualified AppUpdateViewModel class name as a static string.
 */
package com.drarero.nozokimi.ui.main;

public abstract class MainRouteNames {
    public static String className = "com.drarero.nozokimi.ui.main.AppUpdateViewModel";
}
