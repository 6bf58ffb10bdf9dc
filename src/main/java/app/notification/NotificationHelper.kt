/*
 * Builds each notification with NotificationCompat on the channel named by the action string and
 * posts it through one NotificationManagerCompat, and cancel removes it by the same id. The two
 * checks cover the app-level notification switch and, from Android 13, the runtime permission.
 */
package app.notification

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Posts and cancels this app's own notifications. The channel of a notification is the action
 * string the caller passes (AppMessageAction.getNewMessageAction for new messages; App creates the
 * channels).
 */
class NotificationHelper(private val context: Context) {

    private val notificationManager = NotificationManagerCompat.from(context)

    fun show(
        id: Int,
        notificationAction: String,
        priority: Int,
        bitmap: Bitmap?,
        intent: PendingIntent?,
        @DrawableRes smallIconResId: Int,
        title: String?,
        text: String?,
    ) {
        // Null title, text, bitmap or intent leave that part unset. BigTextStyle shows the whole
        // text when expanded, and auto-cancel dismisses the notification once it is tapped.
        val notification = NotificationCompat.Builder(context, notificationAction)
            .setSmallIcon(smallIconResId)
            .setLargeIcon(bitmap)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setPriority(priority)
            .setContentIntent(intent)
            .setAutoCancel(true)
            .build()
        // Posting again with an id that is already shown replaces that notification.
        notificationManager.notify(id, notification)
    }

    fun cancel(id: Int) {
        notificationManager.cancel(id)
    }

    fun isNotificationsEnabled(): Boolean = notificationManager.areNotificationsEnabled()

    /**
     * Before Android 13 there is no POST_NOTIFICATIONS permission to grant, so the result is true.
     */
    fun hasNotificationPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
}
