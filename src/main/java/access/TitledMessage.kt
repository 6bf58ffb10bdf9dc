/*
 * Chat item with a message id and an optional title and subtitle, exposed via HasTitle.
 */
package access

import app.line.notification.ChatId

class TitledMessage(
    val messageId: Long,
    timestamp: Long,
    chatId: ChatId,
    override val title: String?,
    override val subtitle: String?,
) : ChatItem(timestamp, chatId),
    HasTitle
