package app.line.binding

import app.format.DateFormatter
import app.line.notification.ChatId

class ImageBindingModel(
    override val time: Long,
    override val chatId: ChatId,
    /**
     * Path to the image
     */
    val filePath: String
) : LineMessageBindingModel() {
    /** Shown above the thumbnail: a photo file has no sender, so its time stands for the title. */
    val title: String get() = DateFormatter.formatTimestampFull(time)

    fun isContentUri() = filePath.startsWith("content://")
}
