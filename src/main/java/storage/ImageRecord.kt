/*
 * Mutable record of an image's bytes, which may be null, per chat.
 */
package storage

import app.line.notification.ChatId

class ImageRecord(
    var chatId: ChatId,
    var time: Long,
    var data: ByteArray?
) {
    /**
     * Empty companion object, letting companion extensions target this type.
     */
    companion object
}
