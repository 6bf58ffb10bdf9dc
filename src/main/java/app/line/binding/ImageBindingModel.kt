package app.line.binding

import app.line.notification.ChatId

class ImageBindingModel(
    override val time: Long,
    override val chatId: ChatId,
    /**
     * Path to the image
     */
    val filePath: String
) : LineMessageBindingModel() {
    fun isContentUri() = filePath.startsWith("content://")
}
