/*
 * Hosts LibrariesScreen in its own edge-to-edge activity, started through the intent from
 * createIntent.
 */
package com.drarero.nozokimi.ui.oss

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OssLicensesActivity : ComponentActivity() {
  companion object {
    fun createIntent(context: Context): Intent = Intent(context, OssLicensesActivity::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    enableEdgeToEdge()
    // False asks for light status bar icons.
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    setContent {
      LibrariesScreen()
    }
  }
}
