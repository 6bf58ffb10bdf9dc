/*
 * Implements MessageNotifier by handing each message straight to NotificationHelper with fixed
 * settings.
 */
package app.notification2

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import app.AppMessageAction
import app.notification.NotificationHelper
import com.drarero.nozokimi.R

class NotificationSender(
    private val context: Context,
    private val notificationHelper: NotificationHelper,
) : app.notifier.MessageNotifier {
    /**
     * Passes id, title, text, bitmap and intent through unchanged, including null values.
     */
    override suspend fun send(
        id: Int,
        title: String?,
        text: String?,
        bitmap: Bitmap?,
        intent: PendingIntent?,
    ) {
        // The action, priority 2 and small icon are the same for every message sent here.
        notificationHelper.show(
            id = id,
            notificationAction = AppMessageAction.getNewMessageAction(context),
            priority = 2,
            bitmap = bitmap,
            intent = intent,
            smallIconResId = R.drawable.ic_small,
            title = title,
            text = text,
        )
    }
}
