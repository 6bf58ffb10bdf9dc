/*
 * Binding model for a stamp message, holding its stamp URL and a sender-stripped display title,
 * with value equality over id, time, chat, raw title and URL.
 */
package app.line.binding

import app.line.notification.ChatId
import app.line.notification.NotificationStore

class StampBindingModel(
    override val id: Long,
    override val time: Long,
    override val chatId: ChatId,
    /**
     * LINEのStampメッセージは送信者の名前を含みます。
     */
    val title: String?,
    val stampUrl: String
) : LineMessageBindingModel(), Identifiable {
    /**
     * メッセージから送信者の名前を削除する
     */
    val displayTitle = NotificationStore.stripSenderPrefix(chatId, title)

    /**
     * displayTitle is left out of the comparison because it is computed from chatId and title, so
     * models equal on these fields also get equal display titles.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StampBindingModel) return false

        if (id != other.id) return false
        if (time != other.time) return false
        if (chatId != other.chatId) return false
        if (title != other.title) return false
        if (stampUrl != other.stampUrl) return false

        return true
    }

    /**
     * Folds the same five fields as equals with factor 31, a null title counting as 0; for
     * example, id 1 and time 2 give 31*1+2 = 33 before chatId is folded in.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + chatId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + stampUrl.hashCode()
        return result
    }

    override fun toString(): String =
        "LineStampMessageBindingModel(id=$id, time=$time, chatId=$chatId, title=$title, stampUrl=$stampUrl)"
}
