package app.line.notification

/**
 * Rules for the titles LINE stores with each message.
 */
object NotificationStore {
    /**
     * The title of a LINE message names its sender. In a one-to-one talk the sender is the talk
     * itself, so no title is shown (null); in a group or room it tells who wrote the message.
     */
    fun stripSenderPrefix(chatId: ChatId, title: String?): String? =
        if (chatId.isGroup) title else null
}
