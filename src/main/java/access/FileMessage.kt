/*
 * Chat item for a file message, carrying the file's path.
 */
package access

import app.line.notification.ChatId

class FileMessage(
    timestamp: Long,
    chatId: ChatId,
    val filePath: String,
) : ChatItem(timestamp, chatId)
