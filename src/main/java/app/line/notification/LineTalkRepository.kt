package app.line.notification

import kotlinx.coroutines.flow.Flow

/**
 * Title and group title of each LINE talk.
 */
interface LineTalkRepository {
    fun findAll(): Flow<List<LineMessageInfo>>

    suspend fun findTalk(chatId: ChatId): LineMessageInfo?

    suspend fun save(info: LineMessageInfo)
}
