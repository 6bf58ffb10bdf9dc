/*
 * Keeps each talk's latest icon in the recent-talk table as PNG bytes, decoding them back to
 * bitmaps whenever the table's flow emits.
 */
package app.twitterdata

import app.entity.RecentTalk
import app.messages.RecentTalkDao
import app.shell.BitmapEncoder
import app.twitter3.TwitterIconMessage
import app.twitter3.TwitterIconRepository
import app.util.decodeBitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class TwitterIconDataRepository(
    private val recentTalkDao: RecentTalkDao,
    private val ioDispatcher: CoroutineDispatcher,
) : TwitterIconRepository {
    override fun findAll(): Flow<List<TwitterIconMessage>> =
        recentTalkDao.observeRecentTalks()
            .map { talks -> talks.map { TwitterIconMessage(it.time, it.title, it.lastIconByteArray?.decodeBitmap()) } }
            .flowOn(ioDispatcher)

    override suspend fun save(iconMessage: TwitterIconMessage) {
        withContext(ioDispatcher) {
            // A null icon is stored as null bytes, since encode skips a missing bitmap.
            recentTalkDao.insert(RecentTalk(iconMessage.title, iconMessage.time, BitmapEncoder.encode(iconMessage.icon)))
        }
    }
}
