package app.dao

import app.line.notification.ChatId
import kotlinx.coroutines.flow.Flow
import storage.ChatMessageRecord

/**
 * LINE messages (table LineMessage), implemented by LineMessageDao_Impl.
 */
interface LineMessageDao {
    suspend fun markAllRead()

    suspend fun deleteAll()

    suspend fun deleteById(id: Long)

    suspend fun countMessages(): Int

    suspend fun markChatRead(chatId: ChatId)

    suspend fun deleteByChat(chatId: ChatId)

    suspend fun insert(message: ChatMessageRecord)

    fun observeByChat(chatId: ChatId): Flow<List<ChatMessageRecord>>

    suspend fun findLatestByChat(chatId: ChatId): ChatMessageRecord?
}
