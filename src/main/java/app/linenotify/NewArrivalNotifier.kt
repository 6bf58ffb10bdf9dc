/*
 * Re-posts an incoming LINE notification as the app's own through MessageNotifier. It checks the
 * notification type and the show setting, picks the id from the separate-notification setting,
 * fetches a stamp picture only when allowed, and builds a fixed title, a sender-and-text line and
 * a tap intent that opens the chat.
 */
package app.linenotify

import android.content.Context
import app.AppPrefs
import app.line.notification.LineNotification
import app.media.ImageFetcher
import app.notification.StatusBarNotificationData
import app.notifier.MessageNotifier
import app.purchase.plan.PremiumPlanRepository
import app.tracking.PremiumListener
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.line.talk.LineTalkActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * Re-posts a LINE message as the app's own notification (twin of app.notify.OrcaMessageNotifier).
 * A premium user who turned on stamps in notifications sees the stamp image as its picture.
 */
class NewArrivalNotifier(
    private val context: Context,
    private val sendNewArrivalNotificationService: MessageNotifier,
    private val premiumPlanRepository: PremiumPlanRepository,
    private val imageFetcher: ImageFetcher,
    private val premiumTracker: PremiumListener,
    private val appPrefs: AppPrefs,
    private val defaultDispatcher: CoroutineDispatcher
) : notifier.NewArrivalNotifier {

    override suspend fun notifyNewArrival(notification: StatusBarNotificationData) {
        withContext(defaultDispatcher) {
            if (notification !is LineNotification) {
                // Only LineNotification carries the chat id and stamp address used below, so any
                // other subtype fails the call.
                throw IllegalArgumentException("Invalid message notification type.")
            }
            if (!appPrefs.isShowNotification) {
                AppLogger.d("Skipped to send line message notification cuz disabled.")
                return@withContext
            }
            // One id per chat when notifications are separated, otherwise the shared id.
            val id = if (appPrefs.isSeparateNotification) notification.chatId.hashCode() else 20000
            // Any step can end the chain with null: no stamp in the message, stamps turned off, a
            // non-premium user, or a failed download; onStampShown is reported only when a bitmap
            // came back.
            val stamp = notification.stampUrl
                ?.takeIf { appPrefs.isShowStampInNotification && premiumPlanRepository.isPremium() }
                ?.let { imageFetcher.fetch(it) }
                ?.also { premiumTracker.onStampShown() }
            val title = "${context.getString(R.string.app_name)} [${context.getString(R.string.common__line)}]"
            // For example, sender "Ann" with text "hi" gives "Ann : hi".
            val text = "${notification.title} : ${notification.text}"
            val pendingIntent = LineTalkActivity.createPendingIntent(context, notification.chatId, id)
            // When a stamp was fetched, it replaces the chat's large icon as the notification's
            // picture.
            sendNewArrivalNotificationService.send(
                id,
                title,
                text,
                stamp ?: notification.getLargeIcon(context),
                pendingIntent
            )
        }
    }
}
