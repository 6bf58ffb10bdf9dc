/*
 * Turns an incoming Twitter notification into an app notification. After checking the type,
 * notifyNewArrival returns early when notifications are turned off in prefs. Otherwise it picks an
 * id, builds a title and text, creates a PendingIntent for the talk screen and hands them to
 * MessageNotifier.send. The same id goes to both the PendingIntent and send.
 */
package app.twitter

import android.content.Context
import app.AppPrefs
import app.twitter3.MessageTextParser
import app.twitter3.TwitterNotification
import logging.AppLogger
import app.notification.StatusBarNotificationData
import notifier.NewArrivalNotifier
import app.notifier.MessageNotifier
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.twitter.talk.TwitterTalkActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 受信した通知をステータスバーに送信する
 *
 * @param context アプリケーションのコンテキスト
 * @param appPrefs アプリの設定
 * @param defaultDispatcher バックグランドスレッド
 */
class TwitterNotificationSender(
    private val context: Context,
    private val sendNewArrivalNotificationService: MessageNotifier,
    private val appPrefs: AppPrefs,
    private val defaultDispatcher: CoroutineDispatcher,
) : NewArrivalNotifier {
    override suspend fun notifyNewArrival(notification: StatusBarNotificationData) {
        withContext(defaultDispatcher) {
            // Thrown inside withContext, so it reaches the caller of notifyNewArrival. Only
            // TwitterNotification is accepted.
            if (notification !is TwitterNotification) {
                throw IllegalArgumentException("Invalid message notification type.")
            }

            if (!appPrefs.isShowNotification) {
                AppLogger.d("Skipped to send twitter message notification cuz disabled.")
                // This exits only the withContext block, so notifyNewArrival returns normally
                // without building or sending anything.
                return@withContext
            }

            // With separate notifications, the id comes from title2's hashCode. Equal titles give
            // equal ids, and different titles usually get different ids, though a hash collision
            // can give two titles the same id.
            val id = if (appPrefs.isSeparateNotification) {
                notification.getTitle2().hashCode()
            } else {
                // 通知をまとめる場合の共通ID
                20000
            }
            val icon = notification.getLargeIcon(context)
            // Only the body is cleaned, and the title goes into the text unchanged. For example,
            // title "A" and cleaned body "hi" give "A : hi".
            val message = MessageTextParser.cleanMessageBody(notification.text)
            val text = "%s : %s".format(notification.title, message)
            val title = String.format(
                "%s [%s]",
                context.getString(R.string.app_name),
                context.getString(R.string.common__twitter)
            )

            // The intent opens the talk screen for title2 and uses the same id as the
            // notification.
            val pendingIntent = TwitterTalkActivity.createPendingIntent(
                context,
                notification.getTitle2(),
                id
            )

            sendNewArrivalNotificationService.send(id, title, text, icon, pendingIntent)
        }
    }
}
