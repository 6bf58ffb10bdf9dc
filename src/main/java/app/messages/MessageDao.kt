package app.messages

import app.twitter3.NotificationTitle
import app.twitter3.TwitterMessage
import kotlinx.coroutines.flow.Flow

/**
 * Twitter messages (table TwitterMessage), keyed by talk title; implemented by
 * TwitterMessageDaoImpl.
 */
interface MessageDao {
    suspend fun markAllRead()

    suspend fun deleteAll()

    suspend fun deleteById(id: Long)

    suspend fun markReadByTitle(title: NotificationTitle)

    fun observeByTitle(title: NotificationTitle): Flow<List<TwitterMessage>>

    suspend fun deleteByTitle(title: NotificationTitle)

    suspend fun insert(message: TwitterMessage)
}
