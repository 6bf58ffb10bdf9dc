/*
 * Launches the voice player for one file path. createIntent puts the path in the "filePath" extra.
 * onCreate sets up an edge-to-edge window, requires that extra, and hands it to the fragment.
 */
package com.drarero.nozokimi.ui.line.voice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.commit
import com.drarero.nozokimi.R
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VoiceMessagePlayerActivity : Hilt_VoiceMessagePlayerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_voice_message_player)

        // Edge-to-edge
        enableEdgeToEdge()
        // システムバーの外観設定
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false

        // FilePath の取得
        val filePath = intent.getStringExtra("filePath") ?: throw IllegalArgumentException("FilePath must not be null.")

        // Fragment
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.container, VoiceMessageFragment.newInstance(filePath))
            }
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            filePath: String,
        ): Intent =
            Intent(context, VoiceMessagePlayerActivity::class.java).apply {
                putExtra("filePath", filePath)
            }
    }
}
