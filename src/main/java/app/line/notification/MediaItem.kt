package app.line.notification

import android.graphics.Bitmap

/**
 * The last icon a LINE chat's notification carried.
 */
data class MediaItem(
    val chatId: ChatId,
    val time: Long,
    val bitmap: Bitmap?,
)
