/*
 * Mutable record of one chat message: time and chat are required, everything else is optional.
 */
package storage

import app.line.notification.ChatId

class ChatMessageRecord(
    var id: Long = 0,
    var time: Long,
    var title: String? = null,
    var body: String? = null,
    var chatId: ChatId,
    var filePath: String? = null,
    var flagged: Boolean = false
) {
    /**
     * Empty companion object that lets companion extensions be declared on this type.
     */
    companion object
}
