/*
 * isEnabled is unconditional and returns true on every call.
 */
package com.drarero.nozokimi.ui.line.voice;

public abstract class VoicePlayerFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
