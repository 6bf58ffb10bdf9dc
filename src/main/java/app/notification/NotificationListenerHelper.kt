package app.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the user has granted this app notification access (the listener service is enabled).
 */
class NotificationListenerHelper(private val context: Context) {
    fun isEnabled(): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
}
