/*
 * Copies a stored TimedChatRecord field by field into a LineRecentMessage; the arguments are
 * positional, so their order must match the constructor.
 */
package app.line

import app.line.notification.LineRecentMessage
import storage.TimedChatRecord

object LineTalkMapper {
    fun toModel(entity: TimedChatRecord) =
        LineRecentMessage(
            entity.id,
            entity.time,
            entity.chatId,
            entity.title,
            entity.body,
            entity.duration
        )
}
