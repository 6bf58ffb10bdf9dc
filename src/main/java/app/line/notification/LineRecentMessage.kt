package app.line.notification

/**
 * The newest message of one LINE chat with the chat's count of unread messages.
 */
data class LineRecentMessage(
    val id: Long,
    val time: Long,
    val chatId: ChatId,
    val title: String?,
    val body: String?,
    val unreadCount: Long,
)
