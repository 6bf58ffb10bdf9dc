package app.line.notification

import kotlinx.coroutines.flow.Flow

/**
 * The newest message of each LINE chat.
 */
interface RecentMessageRepository {
    fun findAll(): Flow<List<LineRecentMessage>>
}
