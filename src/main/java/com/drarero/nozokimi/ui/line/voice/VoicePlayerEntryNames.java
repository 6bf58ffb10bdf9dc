/*
 * Holds the same VoiceMessagePlayerViewModel class name as VoicePlayerClassNames.
 */
package com.drarero.nozokimi.ui.line.voice;

public abstract class VoicePlayerEntryNames {
    public static String className = "com.drarero.nozokimi.ui.line.voice.VoiceMessagePlayerViewModel";
}
