/*
 * Entry point the player fragment base uses; it injects a VoiceMessageFragment.
 */
package com.drarero.nozokimi.ui.line.voice;

public interface VoiceMessagePlayerFragmentInjector {
    void inject(VoiceMessageFragment voiceMessageFragment);
}
