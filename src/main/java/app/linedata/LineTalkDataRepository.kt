/*
 * Implements LineTalkRepository over LineTalkDao: stored rows become LineMessageInfo through
 * LineNotificationMapper.toModel, saves go back as FileRecord rows, and all DAO work and mapping
 * run on the injected default dispatcher.
 */
package app.linedata

import app.dao.LineTalkDao
import app.line.LineNotificationMapper
import app.line.notification.ChatId
import app.line.notification.LineMessageInfo
import app.line.notification.LineTalkRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import storage.FileRecord

class LineTalkDataRepository(
    private val lineTalkDao: LineTalkDao,
    private val defaultDispatcher: CoroutineDispatcher,
) : LineTalkRepository {
    /**
     * flowOn moves the DAO observation and mapping upstream onto the default dispatcher, and each
     * emission maps the whole list again.
     */
    override fun findAll(): Flow<List<LineMessageInfo>> =
        lineTalkDao.observeAllTalks().map { talks ->
            talks.map { LineNotificationMapper.toModel(it) }
        }.flowOn(defaultDispatcher)

    override suspend fun findTalk(chatId: ChatId): LineMessageInfo? = withContext(defaultDispatcher) {
        // A chat with no stored row gives null.
        lineTalkDao.getTalk(chatId)?.let { LineNotificationMapper.toModel(it) }
    }

    override suspend fun save(info: LineMessageInfo) = withContext(defaultDispatcher) {
        // The reverse of LineNotificationMapper.toModel: fileName holds the title, mimeType the
        // group title.
        lineTalkDao.upsertTalk(FileRecord(info.chatId, info.title, info.groupTitle))
    }
}
