/*
 * Exposes the DAO's observed recent-message rows as a flow of LineRecentMessage lists, converting
 * each emitted list through LineTalkMapper.
 */
package app.line

import app.dao.LineRecentListDao
import app.line.notification.LineRecentMessage
import app.line.notification.RecentMessageRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class LineRecentMessageRepository(
    private val lineRecentMessageDao: LineRecentListDao,
    private val ioDispatcher: CoroutineDispatcher
) : RecentMessageRepository {
    override fun findAll(): Flow<List<LineRecentMessage>> {
        return lineRecentMessageDao.observeRecentMessages().map { entity ->
            entity.map { LineTalkMapper.toModel(it) }
        }.flowOn(ioDispatcher)
    }
}
