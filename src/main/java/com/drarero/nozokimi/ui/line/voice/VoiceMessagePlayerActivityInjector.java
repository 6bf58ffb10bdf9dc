/*
 * Entry point that Hilt_VoiceMessagePlayerActivity uses to inject VoiceMessagePlayerActivity.
 */
package com.drarero.nozokimi.ui.line.voice;

public interface VoiceMessagePlayerActivityInjector {
    void inject(VoiceMessagePlayerActivity voiceMessagePlayerActivity);
}
