/*
 * Picks a per-app notification wrapper by matching the notification's package name. It returns
 * null for any other package or when the wrapper's constructor throws. The Line and X results also
 * go through a context-based check before they are returned.
 */
package app.twitter3

import android.content.Context
import android.service.notification.StatusBarNotification
import app.instagram.InstagramNotification
import app.line.notification.LineNotification
import app.notification.MessagingApp
import app.notification.StatusBarNotificationData
import app.notify.orca.OrcaNotification

object NotificationParser {
  fun parse(context: Context, sbn: StatusBarNotification): StatusBarNotificationData? {
    val packageName = sbn.packageName
    if (packageName == MessagingApp.Line.packageName) {
      return (try {
        LineNotification(sbn)
      } catch (e: Throwable) {
        null
      })?.let { not ->
        if (not.isOtherApp(context)) not
        else null
      }
    }
    if (packageName == MessagingApp.Messenger.packageName) {
      return try {
        OrcaNotification(sbn)
      } catch (e: Throwable) {
        null
      }
    }
    if (packageName == MessagingApp.Twitter.packageName) {
      return (try {
        TwitterNotification(sbn)
      } catch (e: Throwable) {
        null
      })?.let { not ->
        if (not.hasExpectedActions(context)) not
        else null
      }
    }
    if (packageName == MessagingApp.Instagram.packageName) {
      return try {
        InstagramNotification(sbn)
      } catch (e: Throwable) {
        null
      }
    }
    return null
  }
}
