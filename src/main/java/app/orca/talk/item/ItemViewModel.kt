package app.orca.talk.item

import android.graphics.Bitmap
import app.notify.orca.OrcaThreadTag
import domain.RecentMessage
import app.format.DateFormatter

/**
 * One Messenger thread row: its newest message and unread count. The row binding shows [body], the
 * unread badge, only while [timestamp], the unread count, is above 0.
 */
data class ItemViewModel(
    val id: Long,
    val tag: OrcaThreadTag,
    val title: String?,
    val subtitle: String?,
    private val timeMillis: Long,
    val timestamp: Long,
    val icon: Bitmap?,
) {
    val time: String get() = DateFormatter.formatTimestamp(timeMillis)
    val body: String get() = timestamp.toString()
    val isRead: Boolean get() = timestamp <= 0
    val userId: String get() = tag.value

    companion object {
        fun from(message: RecentMessage) = ItemViewModel(
            message.id, message.orcaThreadTag, message.title, message.body, message.time,
            message.unreadCount, message.icon,
        )
    }
}
