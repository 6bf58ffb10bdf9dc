/*
 * Stores and observes recent LINE media. insert encodes a MediaItem's bitmap to bytes and upserts
 * it as an ImageRecord, while findAll decodes observed records back through LineMessageMapper.
 * Both paths run their storage work on the injected IO dispatcher.
 */
package app.line

import app.dao.LineRecentTalkDao
import app.line.notification.MediaItem
import app.line.notification.LineIconRepository
import storage.ImageRecord
import app.shell.BitmapEncoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class LineRecentTalkRepository(
    private val lineRecentTalkDao: LineRecentTalkDao,
    private val ioDispatcher: CoroutineDispatcher
) : LineIconRepository {
    override suspend fun insert(mediaItem: MediaItem) {
        // Switches to the IO dispatcher, so callers on the main thread only suspend during
        // encoding and the write.
        withContext(ioDispatcher) {
            with(mediaItem) {
                lineRecentTalkDao.upsert(ImageRecord(time = time, chatId = chatId, data = BitmapEncoder.encode(bitmap)))
            }
        }
    }

    override fun findAll(): Flow<List<MediaItem>> {
        return lineRecentTalkDao.observeRecentTalks().map { entity ->
            entity.map { LineMessageMapper.toModel(it) }
        }.flowOn(ioDispatcher)
    }
}
