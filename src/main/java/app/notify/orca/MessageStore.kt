package app.notify.orca

import kotlinx.coroutines.flow.Flow

/** The Messenger messages. */
interface MessageStore {
    suspend fun store(notification: OrcaNotification)

    fun observe(tag: OrcaThreadTag): Flow<List<OrcaMessage>>

    /** The newest message of the thread, or null. */
    suspend fun getById(tag: OrcaThreadTag): OrcaMessage?

    suspend fun delete(tag: OrcaThreadTag)

    suspend fun markRead(tag: OrcaThreadTag)

    suspend fun deleteById(id: Long)

    /** Deletes every message. */
    suspend fun refresh()

    /** Marks every message read. */
    suspend fun clear()
}
