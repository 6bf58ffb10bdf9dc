/*
 * Extension helpers for activities: window transitions, status bar color and a toolbar with a back
 * arrow. The transition helpers choose an API by SDK level: the per-direction transition call on
 * Android 14 (UPSIDE_DOWN_CAKE) and above, or overridePendingTransition below it.
 */
package app.util

import android.app.Activity
import android.os.Build
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider

fun Activity.overrideOpenTransition(enterAnim: Int, exitAnim: Int) {
    // On Android 14+ this registers the open animation through the per-direction API; older
    // versions fall back to the pending-transition call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_OPEN,
            enterAnim,
            exitAnim
        )
    } else {
        overridePendingTransition(enterAnim, exitAnim)
    }
}

fun Activity.overrideCloseTransition(enterAnim: Int, exitAnim: Int) {
    // This does nothing below Android 14, so older versions need overrideLegacyTransition as well.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_CLOSE,
            enterAnim,
            exitAnim
        )
    }
}

fun Activity.overrideLegacyTransition(enterAnim: Int, exitAnim: Int) {
    // This is the pre-Android 14 counterpart and does nothing on newer versions.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overridePendingTransition(enterAnim, exitAnim)
    }
}

fun Activity.setStatusBarColor(color: Int) {
    window.apply {
        // Without this flag the window does not paint the status bar background, and the color set
        // next would not be shown.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = color
    }
}

/**
 * Activities that are not AppCompatActivity are left unchanged.
 */
fun Activity.setUpToolbarWithHomeUp(toolbar: Toolbar) {
    (this as? AppCompatActivity)?.run {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        addMenuProvider(
            object : MenuProvider {
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        // The home (up arrow) item closes the activity; any other item returns
                        // false so other handlers can still take it.
                        android.R.id.home -> {
                            finish()
                            true
                        }

                        else -> {
                            false
                        }
                    }
                }

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // No op, we only care about menu clicks
                }
            }
        )
    }
}
