/*
 * Wraps an X status-bar notification and checks it as it is built. A wrong package or a null title
 * throws IllegalArgumentException, which NotificationParser catches. Action labels are collected
 * once at construction, and hasExpectedActions later compares them with localized strings.
 */
package app.twitter3

import android.content.Context
import android.service.notification.StatusBarNotification
import app.notification.NotificationStrings
import app.notification.StatusBarNotificationData

class TwitterNotification(sbn: StatusBarNotification) : StatusBarNotificationData(sbn) {
  override val packageName: String
    get() = "com.twitter.android"

  /**
   * This initializer runs during construction, so an invalid notification fails immediately
   * instead of on a later call to getTitle2.
   */
  private val title2 = run {
    if (sbn.packageName != packageName) {
      throw IllegalArgumentException("This is not $packageName sbn.")
    }
    if (title == null) {
      throw IllegalArgumentException("Notification title must not be null.")
    }
    NotificationTitle(title!!)
  }

  /**
   * When the notification has no actions array, this is an empty list, so hasExpectedActions
   * returns false.
   */
  private val actions: List<String> = sbn.notification.actions?.map { action ->
    action.title.toString()
  } ?: listOf()

  /** Accepts the notification only if both required actions are present and neither rejected one is. */
  fun hasExpectedActions(context: Context): Boolean {
    // Labels are matched by exact text. Actions [required1, required2] give true, [required1]
    // gives false, and [required1, required2, rejected1] gives false.
    if (!this.actions.containsAll(listOf(
          context.getString(NotificationStrings.requiredAction1),
          context.getString(NotificationStrings.requiredAction2))
      ))
      return false
    if (this.actions.contains(context.getString(NotificationStrings.rejectedAction1)) ||
        this.actions.contains(context.getString(NotificationStrings.rejectedAction2)))
      return false
    return true
  }

  fun getTitle2(): NotificationTitle {
    return title2
  }
}
