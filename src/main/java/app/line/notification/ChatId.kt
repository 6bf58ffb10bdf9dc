package app.line.notification

import app.entity.SubscriptionOption

/**
 * Id of a LINE chat, stored as text in the chatId columns.
 */
class ChatId(value: String) : SubscriptionOption(value) {
    /**
     * LINE ids of group chats begin with "c" and of multi-person rooms with "r"; a one-to-one chat
     * with a user begins with "u".
     */
    val isGroup: Boolean
        get() = value.startsWith("c", ignoreCase = true) || value.startsWith("r", ignoreCase = true)
}
