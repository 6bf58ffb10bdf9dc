package app.notifier

import android.app.PendingIntent
import android.graphics.Bitmap

/**
 * Posts the app's own "new arrival" notification.
 */
interface MessageNotifier {
    suspend fun send(id: Int, title: String?, text: String?, bitmap: Bitmap?, intent: PendingIntent?)
}
