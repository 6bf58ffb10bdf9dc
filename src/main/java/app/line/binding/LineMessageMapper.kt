/*
 * Converts access-layer chat items into the binding models the line views use, picking the model
 * by the item's runtime type.
 */
package app.line.binding

import access.ChatItem
import access.FileMessage
import access.ImageMessage
import access.StampMessage
import access.TitledMessage

/**
 * Maps [LineMessage] to [LineMessageBindingModel].
 */
object LineMessageMapper {
    /**
     * Branches are tested in order and the first matching type wins. Text and stamp items keep
     * their ids; image and file items carry only time, chat and path. A titled item's subtitle
     * becomes the body. Any other ChatItem type throws IllegalArgumentException, so callers
     * mapping a list fail on the first unsupported item.
     */
    fun toBindingModel(lineMessage: ChatItem): LineMessageBindingModel =
        when (lineMessage) {
            is TitledMessage -> TextBindingModel(
                id = lineMessage.messageId,
                time = lineMessage.timestamp,
                chatId = lineMessage.chatId,
                title = lineMessage.title,
                body = lineMessage.subtitle
            )
            is StampMessage -> StampBindingModel(
                id = lineMessage.stampId,
                time = lineMessage.timestamp,
                chatId = lineMessage.chatId,
                title = lineMessage.title,
                stampUrl = lineMessage.stampUrl
            )
            is ImageMessage -> ImageBindingModel(
                time = lineMessage.timestamp,
                chatId = lineMessage.chatId,
                filePath = lineMessage.filePath
            )
            is FileMessage -> FileBindingModel(
                time = lineMessage.timestamp,
                chatId = lineMessage.chatId,
                filePath = lineMessage.filePath
            )
            else -> throw IllegalArgumentException("Invalid lineMessage.")
        }
}
