/*
 * Mutable chat record that carries a duration besides id, time, title and body.
 */
package storage

import app.line.notification.ChatId

class TimedChatRecord(
    var id: Long,
    var time: Long,
    var chatId: ChatId,
    var title: String?,
    var body: String?,
    var duration: Long
) {
    /**
     * Empty companion object for companion extensions.
     */
    companion object
}
