package usecase

import android.graphics.Bitmap
import app.twitter3.NotificationTitle

/** A row of the Twitter list: a title's newest message, unread count and icon. */
data class TwitterRecentMessageModel(
    val id: Long,
    val time: Long,
    val title: NotificationTitle,
    val body: String?,
    val unreadCount: Long,
    val icon: Bitmap?,
)
