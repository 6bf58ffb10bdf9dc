/*
 * Holds the fully qualified VoiceMessagePlayerViewModel class name as a static string.
 */
package com.drarero.nozokimi.ui.line.voice;

public abstract class VoicePlayerClassNames {
    public static String className = "com.drarero.nozokimi.ui.line.voice.VoiceMessagePlayerViewModel";
}
