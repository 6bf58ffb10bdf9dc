package notifier

import app.notification.StatusBarNotificationData

/**
 * Re-posts a received message as the app's own notification; each implementation takes one
 * messaging app's notification type.
 */
interface NewArrivalNotifier {
    suspend fun notifyNewArrival(notification: StatusBarNotificationData)
}
