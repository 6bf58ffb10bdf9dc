package app.line.binding

import app.line.notification.ChatId

/**
 * One row of a LINE talk: text, stamp, photo or voice file.
 */
abstract class LineMessageBindingModel {
    abstract val time: Long
    abstract val chatId: ChatId

    /** Row id: photo and voice files have no message id, so their time stands for it. */
    open val id: Long get() = time
}
