/*
 * Converts between raw strings and the ChatId, OrcaThreadTag and NotificationTitle wrapper types
 * in both directions. Each function is marked @JvmStatic so Java callers can call it as a static
 * method on the object.
 */
package app.db.migrations

import app.line.notification.ChatId
import app.notify.orca.OrcaThreadTag
import app.twitter3.NotificationTitle

object ObjectIdWrappers {

    /**
     * The ToString functions return the wrapper's value, and the Of functions construct a wrapper
     * from the raw string.
     */
    @JvmStatic
    fun chatIdToString(chatId: ChatId): String = chatId.value

    @JvmStatic
    fun chatIdOf(rawChatId: String): ChatId = ChatId(rawChatId)

    @JvmStatic
    fun tagOf(rawTag: String): OrcaThreadTag = OrcaThreadTag(rawTag)

    @JvmStatic
    fun twitterTitleOf(rawTwitterTitle: String): NotificationTitle {
        return NotificationTitle(rawTwitterTitle)
    }

    @JvmStatic
    fun tagToString(tag: OrcaThreadTag): String = tag.value

    @JvmStatic
    fun twitterTitleToString(twitterTitle: NotificationTitle): String = twitterTitle.value
}
