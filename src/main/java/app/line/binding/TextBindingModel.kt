/*
 * Binding model for a text notification message with nullable title and body, exposing a
 * sender-stripped display title and value equality over its stored fields.
 */
package app.line.binding

import app.line.notification.ChatId
import app.line.notification.NotificationStore

/**
 * Binding model for LINE message that has `title` and `body` in notification.
 */
class TextBindingModel(
    override val id: Long,
    override val time: Long,
    override val chatId: ChatId,
    /**
     * LINEのTextメッセージは送信者の名前を含みます。
     */
    val title: String?,
    val body: String?
) : LineMessageBindingModel(), Identifiable {
    /**
     * メッセージから送信者の名前を削除する
     */
    val displayTitle = NotificationStore.stripSenderPrefix(chatId, title)

    /**
     * Compares id, time, chat, title and body; displayTitle is skipped since it follows from
     * chatId and title, so equal models still show the same title.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextBindingModel) return false

        if (id != other.id) return false
        if (time != other.time) return false
        if (chatId != other.chatId) return false
        if (title != other.title) return false
        if (body != other.body) return false

        return true
    }

    /**
     * Combines the same fields as equals with factor 31, so equal models hash alike; a null title
     * or body adds 0. For example, id 1 and time 2 give 31*1+2 = 33 before chatId.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + chatId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "LineTextMessageBindingModel(id=$id, time=$time, chatId=$chatId, title=$title, body=$body)"
}
