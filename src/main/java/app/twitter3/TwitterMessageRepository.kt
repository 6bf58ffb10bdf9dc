package app.twitter3

import kotlinx.coroutines.flow.Flow

/** The Twitter messages, grouped in talks by title. */
interface TwitterMessageRepository {
    suspend fun save(notification: TwitterNotification)

    fun observe(title: NotificationTitle): Flow<List<TwitterMessage>>

    suspend fun markAsRead(title: NotificationTitle)

    suspend fun markAllAsRead()

    suspend fun delete(title: NotificationTitle)

    suspend fun deleteById(id: Long)

    /** Deletes every message. */
    suspend fun refresh()
}
