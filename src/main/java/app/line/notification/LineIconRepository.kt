package app.line.notification

import kotlinx.coroutines.flow.Flow

/**
 * The icon of each LINE chat.
 */
interface LineIconRepository {
    suspend fun insert(mediaItem: MediaItem)

    fun findAll(): Flow<List<MediaItem>>
}
