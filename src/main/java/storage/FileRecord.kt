/*
 * Mutable record of a file's name and MIME type, either nullable.
 */
package storage

import app.line.notification.ChatId

class FileRecord(
    var chatId: ChatId,
    var fileName: String?,
    var mimeType: String?
) {
    /**
     * Empty companion object, letting companion extensions target this type.
     */
    companion object
}
