package talklist

import android.graphics.Bitmap
import app.entity.SubscriptionOption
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

    // What the row binding (TwitterIconItemBinding) reads, under its names: the unread count
    // (above 0 shows the badge), the badge text, the title, the time on the date text, the body.
    val userId: Long get() = unreadCount
    val screenName: String get() = unreadCount.toString()
    val name: String get() = title.value
    val option: SubscriptionOption get() = object : SubscriptionOption(formatTime()) {}
    val text: String? get() = body

    companion object {
        fun from(model: TwitterRecentMessageModel) =
            TwitterIconItem(model.id, model.time, model.title, model.body, model.unreadCount, model.icon)
    }
}
