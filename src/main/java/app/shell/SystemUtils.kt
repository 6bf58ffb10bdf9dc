/*
 * Holds two device helpers: a heuristic emulator check over Build fields, and opening this app's
 * system settings page with a fallback to the general settings screen.
 */
package app.shell

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.os.Build
import android.provider.Settings
import kotlin.text.startsWith as X
import kotlin.text.contains as d0

object SystemUtils {
    @JvmStatic
    fun isEmulator(): Boolean {
        // X is startsWith and d0 is contains through the import aliases; since && binds tighter
        // than ||, the BRAND and DEVICE tests count only together, so brand "generic" with another
        // device does not match.
        return (Build.FINGERPRINT.X("generic")
                || Build.FINGERPRINT.X("unknown")
                || Build.MODEL.d0("google_sdk")
                || Build.MODEL.d0("Emulator")
                || Build.MODEL.d0("Android SDK built for x86")
                || Build.MANUFACTURER.d0("Genymotion")
                || Build.BRAND.X("generic")
                && Build.DEVICE.X("generic")
                || "google_sdk" == Build.PRODUCT)
    }

    @JvmStatic
    fun openAppSettings(context: Context) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${context.packageName}")
        ).apply {
            flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK
        }
        // If the details screen cannot start, the general settings screen is tried; a failure
        // there is not caught and propagates.
        runCatching {
            context.startActivity(intent)
        }.onFailure {
            // Fall back to the general settings screen
            context.startActivity(
                Intent(Settings.ACTION_SETTINGS)
                    .apply { flags = FLAG_ACTIVITY_NEW_TASK })
        }
    }
}
