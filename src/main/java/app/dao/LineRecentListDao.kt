package app.dao

import kotlinx.coroutines.flow.Flow
import storage.TimedChatRecord

/**
 * The newest LINE message of each chat with the chat's unread count (in duration).
 */
interface LineRecentListDao {
    fun observeRecentMessages(): Flow<List<TimedChatRecord>>
}
