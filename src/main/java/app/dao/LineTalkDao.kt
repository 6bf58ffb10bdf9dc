package app.dao

import app.line.notification.ChatId
import kotlinx.coroutines.flow.Flow
import storage.FileRecord

/**
 * Title and group title of each LINE chat (table LineTalk).
 */
interface LineTalkDao {
    fun observeAllTalks(): Flow<List<FileRecord>>

    suspend fun getTalk(chatId: ChatId): FileRecord?

    suspend fun upsertTalk(talk: FileRecord)
}
