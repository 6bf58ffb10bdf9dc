package talklist

import android.graphics.Bitmap
import app.format.DateFormatter
import app.twitter3.NotificationTitle
import usecase.TwitterRecentMessageModel

/** One X conversation row: the newest message under a notification title and its unread count. */
data class TwitterIconItem(
    val id: Long,
    val time: Long,
    val title: NotificationTitle,
    val body: String?,
    val unreadCount: Long,
    val icon: Bitmap?,
) {
    val isUnread: Boolean get() = unreadCount > 0

    fun formatTime(): String = DateFormatter.formatTimestamp(time)

    companion object {
        fun from(model: TwitterRecentMessageModel) =
            TwitterIconItem(model.id, model.time, model.title, model.body, model.unreadCount, model.icon)
    }
}
