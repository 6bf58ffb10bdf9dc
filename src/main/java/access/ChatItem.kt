/*
 * Base for chat messages: sorted by timestamp alone, equal only when timestamp and chat both
 * match.
 */
package access

import app.line.notification.ChatId

/**
 * A chat message of any kind, ordered by timestamp.
 */
abstract class ChatItem(
    val timestamp: Long,
    val chatId: ChatId,
) : Comparable<ChatItem> {
    /**
     * Items from different chats with equal timestamps compare as 0.
     */
    override fun compareTo(other: ChatItem): Int = timestamp.compareTo(other.timestamp)

    override fun equals(other: Any?): Boolean = other is ChatItem && timestamp == other.timestamp && chatId == other.chatId

    override fun hashCode(): Int = 31 * timestamp.hashCode() + chatId.hashCode()
}
