package app.messages

import app.entity.RecentTalk
import kotlinx.coroutines.flow.Flow

/**
 * Last icon of each Twitter talk (table TwitterRecentTalk).
 */
interface RecentTalkDao {
    fun observeRecentTalks(): Flow<List<RecentTalk>>

    suspend fun insert(recentTalk: RecentTalk)
}
