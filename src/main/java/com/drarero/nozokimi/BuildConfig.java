package com.drarero.nozokimi;

/**
 * Build constants, in the form the Android build generates them (no build plugin writes it here).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.drarero.nozokimi";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 164;
    public static final String VERSION_NAME = "18.6.0";
}
