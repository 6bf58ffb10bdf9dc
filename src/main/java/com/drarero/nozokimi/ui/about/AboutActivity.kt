/*
 * Shows the About screen in Compose, drawn edge to edge, and gives callers a factory for the
 * Intent that opens it.
 */
package com.drarero.nozokimi.ui.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // EdgeToEdge 対応: 透過表示とアイコン色を設定
    enableEdgeToEdge()
    // Passing false asks for light status bar icons, which suit a dark background behind them.
    WindowCompat
      .getInsetsController(
      window,
      window.decorView,
    )
      .setAppearanceLightStatusBars(
      false,
    )
    setContent {
      AboutMainScreen()
    }
  }

  companion object AboutIntentFactory {
    /**
     * Callers write AboutActivity.createIntent(context); the intent carries no extras.
     */
    fun createIntent(context: Context): Intent = Intent(context, AboutActivity::class.java)
  }
}
