/*
 * Holds the same AppUpdateViewModel class name string as MainRouteNames.
 */
package com.drarero.nozokimi.ui.main;

public abstract class MainWidgetNames {
    public static String className = "com.drarero.nozokimi.ui.main.AppUpdateViewModel";
}
