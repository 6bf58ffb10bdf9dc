/*
 * Turns a stored ImageRecord into a MediaItem by decoding the stored bytes to a bitmap; null data
 * gives a null bitmap.
 */
package app.line

import app.line.notification.MediaItem
import storage.ImageRecord
import app.util.decodeBitmap

object LineMessageMapper {
    fun toModel(entity: ImageRecord): MediaItem {
        return MediaItem(
            chatId = entity.chatId,
            time = entity.time,
            bitmap = entity.data?.let { it.decodeBitmap() }
        )
    }
}
