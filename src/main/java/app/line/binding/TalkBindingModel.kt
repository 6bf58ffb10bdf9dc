package app.line.binding

import ext.matchesCount

/**
 * A binding model that stores the [LineMessageBindingModel]s of a talk room
 *
 * @param messageList The list of [LineMessageBindingModel]s
 */
class TalkBindingModel(val messageList: List<LineMessageBindingModel>) {
    val messages: List<LineMessageBindingModel> get() = messageList

    /**
     * Counts the text messages whose body says that a photo was sent and checks that count against [count].
     */
    fun matchesPhotoSentCount(count: Int): Boolean {
        // Only text models can count. A null body, or any image or stamp model, never adds to the
        // total.
        val maybePhotoSentCount = messageList.filterIsInstance<TextBindingModel>()
            .count { it.body?.contains("が写真を送信しました") == true }
        return matchesCount(maybePhotoSentCount, count)
    }

    /**
     * Equal only when both lists hold equal elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TalkBindingModel) return false

        if (messageList != other.messageList) return false

        return true
    }

    override fun hashCode(): Int {
        return messageList.hashCode()
    }

    override fun toString(): String = "LineTalkBindingModel(messageList=$messageList)"
}
