/*
 * Turns an incoming message notification into a new-arrival notification when the user has
 * notifications turned on. It accepts only OrcaNotification and works on the injected dispatcher.
 * It builds a title from the sender and the body with the group sender stripped, a subtitle from
 * the app and service names, and a pending intent that opens the talk screen. All of these go to
 * the MessageNotifier under one id.
 */
package app.notify

import android.content.Context
import app.AppPrefs
import app.notification.StatusBarNotificationData
import app.notify.orca.OrcaNotification
import app.notify.orca.stripGroupSender
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.orca.talk.OrcaTalkActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.notifier.MessageNotifier
import notifier.NewArrivalNotifier

class OrcaMessageNotifier(
    private val context: Context,
    private val sendNewArrivalNotificationService: MessageNotifier,
    private val appPrefs: AppPrefs,
    private val defaultDispatcher: CoroutineDispatcher
) : NewArrivalNotifier {

    override suspend fun notifyNewArrival(notification: StatusBarNotificationData) {
        withContext(defaultDispatcher) {
            // Any other StatusBarNotificationData subtype throws instead of being ignored, so
            // callers must send only these notifications here.
            if (notification !is OrcaNotification) {
                throw IllegalArgumentException("Invalid message notification type.")
            }
            if (appPrefs.isShowNotification) {
                // One id per thread when notifications are separated, otherwise a shared id
                val id = if (appPrefs.isSeparateNotification) {
                    // PremiumNotificationUpdater works out the id the same way to cancel, so the
                    // two rules must stay in step.
                    notification.threadTag.hashCode()
                } else {
                    20000
                }
                val largeIcon = notification.getLargeIcon(context)
                val strippedBody = stripGroupSender(notification.threadTag, notification.text)
                // For example, a title "Ann" and a stripped body "hi" give "Ann : hi".
                val title = "${notification.title} : $strippedBody"
                val subTitle =
                    "${context.getString(R.string.app_name)} [${context.getString(R.string.common__facebook)}]"
                val pendingIntent =
                    OrcaTalkActivity.createPendingIntent(context, notification.threadTag, id)
                sendNewArrivalNotificationService.send(
                    id,
                    subTitle,
                    title,
                    largeIcon,
                    pendingIntent
                )
            } else {
                // When notifications are off, the event is only logged and nothing is posted.
                AppLogger.timber.log("Skipped to send orca message notification cuz disabled.")
            }
        }
    }
}
