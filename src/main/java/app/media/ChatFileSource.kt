package app.media

import app.line.notification.ChatId

/**
 * Where the photo and voice files of a LINE chat are found.
 */
interface ChatFileSource {
    fun getRecentFiles(chatId: ChatId, minLastModified: Long): List<LineMedia>
}
