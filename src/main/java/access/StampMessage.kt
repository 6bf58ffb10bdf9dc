/*
 * Stamp chat item with its id, URL and optional title, which it exposes via HasTitle.
 */
package access

import app.line.notification.ChatId

class StampMessage(
    val stampId: Long,
    timestamp: Long,
    chatId: ChatId,
    override val title: String?,
    private val description: String?,
    val stampUrl: String,
) : ChatItem(timestamp, chatId),
    HasTitle
