/*
 * Binding model for a file message: its time, chat and file path.
 */
package app.line.binding

import app.line.notification.ChatId

class FileBindingModel(
    override val time: Long,
    override val chatId: ChatId,
    val filePath: String
) : LineMessageBindingModel()
