/*
 * Owns an ExoPlayer preloaded with the media item at the given file path. Because the player lives
 * in the ViewModel, it survives configuration changes. The observing lifecycle drives it: prepare
 * and play on start, stop on stop. onCleared releases it.
 */
package com.drarero.nozokimi.ui.line.voice

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.media3.exoplayer.ExoPlayer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.media3.common.MediaItem

@HiltViewModel
class VoiceMessagePlayerViewModel
    @Inject
    constructor(
        application: Application,
        savedStateHandle: SavedStateHandle,
    ) : AndroidViewModel(application),
        DefaultLifecycleObserver {
        /**
         * FilePath
         */
        private val filePath: String = savedStateHandle.get<String>("filePath") ?: throw IllegalArgumentException("FilePath must not be null.")

        /**
         * ExoPlayer
         */
        val player: ExoPlayer =
            ExoPlayer.Builder(application).build().apply {
                // MediaItemの設定
                setMediaItem(MediaItem.fromUri(filePath))
            }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)

            // stop leaves the player idle, so prepare must run again on each start before play can
            // produce sound.
            player.prepare()
            player.play()
        }

        override fun onStop(owner: LifecycleOwner) {
            player.stop()

            super.onStop(owner)
        }

        override fun onCleared() {
            // After release the player cannot be used again, which is why this happens only when
            // the ViewModel is discarded.
            player.release()

            super.onCleared()
        }
    }
