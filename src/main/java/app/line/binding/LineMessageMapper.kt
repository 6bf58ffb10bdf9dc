package app.line.binding

import access.LineFileMessage
import access.LineImageMessage
import access.LineMessage
import access.LineStampMessage
import access.LineTitledMessage

/**
 * Maps [LineMessage] to [LineMessageBindingModel].
 */
object LineMessageMapper {
    /**
     * Titled and stamp messages keep their id. Image and file models take none, so only the first
     * two are Identifiable. Any other LineMessage subtype throws IllegalArgumentException, which
     * also aborts a whole list passed to TalkBindingModelMapper.
     */
    fun toBindingModel(lineMessage: LineMessage): LineMessageBindingModel =
        when (lineMessage) {
            is LineTitledMessage -> TextBindingModel(
                id = lineMessage.id,
                time = lineMessage.timestamp,
                chatId = lineMessage.chatId,
                title = lineMessage.title,
                body = lineMessage.subtitle
            )
            is LineStampMessage -> StampBindingModel(
                id = lineMessage.id,
                time = lineMessage.timestamp,
                chatId = lineMessage.chatId,
                title = lineMessage.title,
                stampUrl = lineMessage.stampUrl
            )
            is LineImageMessage -> ImageBindingModel(
                time = lineMessage.timestamp,
                chatId = lineMessage.chatId,
                filePath = lineMessage.filePath
            )
            is LineFileMessage -> FileBindingModel(
                time = lineMessage.timestamp,
                chatId = lineMessage.chatId,
                filePath = lineMessage.filePath
            )
            else -> throw IllegalArgumentException("Invalid lineMessage.")
        }
}
