package app.notify.orca

import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import app.notification.MessagingApp
import app.notification.StatusBarNotificationData

/**
 * A Messenger message notification. Construction throws IllegalArgumentException for another
 * package or a missing tag; NotificationParser catches this and yields null.
 */
class OrcaNotification(sbn: StatusBarNotification) : StatusBarNotificationData(sbn) {
    override val packageName: String
        get() = MessagingApp.Messenger.packageName

    /** The thread the message belongs to, from the notification's tag. */
    val threadTag: OrcaThreadTag = run {
        require(sbn.packageName == packageName) { "This is not $packageName sbn." }
        OrcaThreadTag(requireNotNull(sbn.tag) { "Notification tag must not be null." })
    }

    /** The group's name for a group thread, null otherwise. */
    val hiddenConversationTitle: String? =
        extras.getCharSequence(NotificationCompat.EXTRA_HIDDEN_CONVERSATION_TITLE)?.toString()
}
