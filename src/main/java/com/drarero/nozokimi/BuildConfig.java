package com.drarero.nozokimi;

/**
 * The build constant the code reads, in the form the Android build generates it (no build plugin writes it here).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.drarero.nozokimi";
}
