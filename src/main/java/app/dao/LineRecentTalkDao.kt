package app.dao

import kotlinx.coroutines.flow.Flow
import storage.ImageRecord

/**
 * Last icon of each LINE chat (table LineRecentTalk).
 */
interface LineRecentTalkDao {
    fun observeRecentTalks(): Flow<List<ImageRecord>>

    fun upsert(lineRecentTalkEntity: ImageRecord)
}
