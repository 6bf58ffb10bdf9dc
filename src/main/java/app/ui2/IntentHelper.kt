/*
 * Builds and starts intents that open this app's system settings screens: its notification
 * settings, the notification listener list and the battery optimization request. The listener
 * screen is first opened with extras that point at this app's entry; if that throws, the bare
 * listener screen is started instead. The Context extensions do the work, and the plain functions
 * forward to them under their own JVM names.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.os.bundleOf
import com.drarero.nozokimi.BuildConfig
import com.drarero.nozokimi.NotificationGetterService
import logging.AppLogger

object IntentHelper {
  private fun createAppNotificationSettingsIntent(): Intent {
    return Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
      // The package comes from BuildConfig.APPLICATION_ID, while the listener intent uses
      // context.packageName.
      putExtra(Settings.EXTRA_APP_PACKAGE, BuildConfig.APPLICATION_ID)
    }
  }

  private fun createListenerSettingsIntent(context: Context): Intent {
    // Flattened component form "package/class", e.g.
    // "com.example.app/com.drarero.nozokimi.NotificationGetterService".
    val componentName =
        context.packageName +
            "/" +
            NotificationGetterService::class.java.name
    // Extras that ask the settings screen to point at this app's listener entry
    val args = bundleOf(":settings:fragment_args_key" to componentName)
    // The outer key carries only the package name, and the full component name is nested under
    // show_fragment_args.
    return Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).apply {
      putExtras(
          bundleOf(
              ":settings:fragment_args_key" to context.packageName,
              ":settings:show_fragment_args" to args,
          )
      )
    }
  }

  private fun createFallbackListenerIntent(): Intent {
    return Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
  }

  fun createBatteryOptimizationIntent(): Intent {
    return Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
      // The data URI names the package to exempt, in the form "package:" followed by the id.
      data = Uri.parse("package:${BuildConfig.APPLICATION_ID}")
    }
  }

  fun Context.openAppNotificationSettings() {
        val intent = createAppNotificationSettingsIntent().apply {
            // NEW_TASK is required to start an activity from a context that is not an Activity.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
  }

  fun Context.openNotificationListenerSettings() {
    try {
      val intent = createListenerSettingsIntent(this).apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
      }
      startActivity(intent)
    } catch (t: Throwable) {
      AppLogger.log(t)
      val intent = createFallbackListenerIntent().apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
      }
      startActivity(intent)
    }
  }

  // The forms MainActivity calls, with the context as an argument.
  @JvmName("openAppNotificationSettingsOf")
  fun openAppNotificationSettings(context: Context) = context.openAppNotificationSettings()

  /**
   * The extension compiles to the same JVM signature, taking one Context, so a separate JVM name
   * keeps the two from clashing.
   */
  @JvmName("openNotificationListenerSettingsOf")
  fun openNotificationListenerSettings(context: Context) = context.openNotificationListenerSettings()

  fun openApplicationDetailsSettings(context: Context) = app.shell.SystemUtils.openAppSettings(context)
}
