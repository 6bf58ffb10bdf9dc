/*
 * Opens the premium screen as a slide-up activity showing PremiumScreen, set up by three boolean
 * extras. createIntent builds the direct intent. createPendingIntent puts it on a back stack above
 * MainActivity on the line tab, so leaving premium lands on the main screen. onCreate and finish
 * pair a slide-in-up opening with a slide-out-down closing.
 */
package com.drarero.nozokimi.ui.premium

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.app.TaskStackBuilder
import androidx.core.view.WindowCompat
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.main.MainActivity
import com.drarero.nozokimi.ui.main.TargetTab
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import app.typography.NozokimiTheme
import kotlin.random.Random
import unnamed.PremiumScreen
import app.util.overrideCloseTransition
import app.util.overrideOpenTransition

@AndroidEntryPoint
class PremiumActivity : Hilt_PremiumActivity() {
  companion object {
    fun createIntent(
      context: Context,
      needGoogleLogin: Boolean,
      forceMoveToOfferWall: Boolean = false,
      shouldShowWelcomeSaleDialog: Boolean = false,
    ): Intent = Intent(context, PremiumActivity::class.java).apply {
      // The extras use plain string keys, and the code that reads them must use the same strings;
      // the two optional flags default to false.
      putExtra("needGoogleLogin", needGoogleLogin)
      putExtra("forceMoveToOfferWall", forceMoveToOfferWall)
      putExtra("shouldShowWelcomeSaleDialog", shouldShowWelcomeSaleDialog)
    }

    /**
     * Create a PendingIntent
     * that opens the Premium screen on top of MainActivity.
     */
    fun createPendingIntent(
      context: Context,
      needGoogleLogin: Boolean,
    ): PendingIntent? {
      val stackBuilder = TaskStackBuilder.create(context)
        .apply {
          addNextIntent(MainActivity.createIntent(context, TargetTab.LineTab))
          addNextIntent(
            createIntent(context, needGoogleLogin)
              .apply {
                // CLEAR_TOP reuses an existing PremiumActivity in the task and removes the
                // activities above it, rather than stacking a second copy.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
              },
          )
        }

      return stackBuilder.run {
        // The request code mixes the package name, current time and a random int, so each call gets a
        // distinct code. FLAG_CANCEL_CURRENT cancels any earlier one with the same code.
        // FLAG_IMMUTABLE is required on newer Android.
        getPendingIntent(
          Objects.hash(
            context.packageName,
            System.currentTimeMillis(),
            Random.nextInt(),
          ),
          PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
      }
    }
  }

  override fun finish() {
    super.finish()

    // Applied right after super.finish so the slide-down exit replaces the default close
    // animation; 0 gives the screen underneath no animation.
    overrideCloseTransition(0, R.anim.slide_out_down)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdge()
    super.onCreate(savedInstanceState)

    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    overrideOpenTransition(R.anim.slide_in_up, 0)
    setContent {
      NozokimiTheme(darkTheme = false) { PremiumScreen() }
    }
  }
}
