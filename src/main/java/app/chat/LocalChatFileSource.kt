/*
 * Gathers recently modified media files for one chat, for the ChatFileSource contract, from
 * another app's data folder on external storage. getRecentFiles derives two folders from the chat
 * id, a storage folder and a messages folder. listRecentFiles filters each folder by name marker
 * and by timestamp. The results are joined with storage files first and turned into LocalFile
 * entries holding the canonical path and modification time.
 */
package app.chat

import android.os.Environment
import app.line.notification.ChatId
import logging.AppLogger
import app.media.ChatFileSource
import app.media.LineMedia
import java.io.File
import java.io.FilenameFilter

class LocalChatFileSource : ChatFileSource {

    companion object {
        // Accepts files whose names carry one of the chat media markers
        private val CHAT_FILE_FILTER: FilenameFilter = FilenameFilter { directory, name ->
            name.contains(LineMedia.Kind.Image.pattern())
                    || name.contains(LineMedia.Kind.Video.pattern())
        }

        private val LINE_DATA_DIR: File =
            File(Environment.getExternalStorageDirectory(), "Android/data/jp.naver.line.android")

        private val CHATS_DIR: File = File(
            LINE_DATA_DIR,
            "files/chats"
        )

        /**
         * For chat id "c1" this gives CHATS_DIR/c1/messages.
         */
        private fun messagesDir(chatId: String): File =
            File(CHATS_DIR, "$chatId/messages")

        private fun storageDir(chatId: String): File =
            File(LINE_DATA_DIR, "storage/mo/$chatId")
    }

    /**
     * A missing folder, a null listing or any thrown error each yield an empty list, so one
     * unreadable folder still lets the other be read.
     */
    private fun listRecentFiles(root: File, minLastModified: Long): List<File> =
        if (!root.exists()) {
            emptyList()
        } else try {
            root.listFiles(CHAT_FILE_FILTER)
                ?.filter { it.lastModified() >= minLastModified }
                ?: emptyList()
        } catch (e: Throwable) {
            AppLogger.logError(e)
            emptyList()
        }

    override fun getRecentFiles(chatId: ChatId, minLastModified: Long): List<LineMedia.LocalFile> {
        val dirMap = listOf(
            storageDir(chatId.value),
            messagesDir(chatId.value)
        )

        return dirMap
            .flatMap { dir -> listRecentFiles(dir, minLastModified) }
            .map { LineMedia.LocalFile(it.canonicalPath, it.lastModified()) }
    }
}
