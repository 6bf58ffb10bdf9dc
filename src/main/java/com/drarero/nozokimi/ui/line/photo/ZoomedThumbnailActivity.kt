/*
 * Shows one image full screen. It reads a required file path extra, draws edge to edge with light
 * status bar icons, and adds ZoomedThumbnailFragment for that path on first creation. createIntent
 * builds the launching intent with the same private key that onCreate reads, so callers should use
 * it and not set the extra by hand.
 */
package com.drarero.nozokimi.ui.line.photo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.drarero.nozokimi.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZoomedThumbnailActivity : Hilt_ZoomedThumbnailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_zoomed_thumbnail)

        enableEdgeToEdge()
        // A false value draws the status bar icons light, which suits a dark backdrop under the
        // edge-to-edge layout.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
        }

        // Starting this activity without the extra fails here at once, before any fragment is
        // added.
        val filePath = intent.getStringExtra(INTENT_KEY_FILE_PATH)
            ?: throw IllegalArgumentException("FilePath must not be null.")

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, ZoomedThumbnailFragment.newInstance(filePath))
                .commit()
        }
    }

    companion object {

        private const val INTENT_KEY_FILE_PATH = "filePath"

        fun createIntent(context: Context, filePath: String): Intent {
            return Intent(context, ZoomedThumbnailActivity::class.java).apply {
                putExtra(INTENT_KEY_FILE_PATH, filePath)
            }
        }
    }
}
