/*
 * Thread records, implemented by OrcaTalkDataRepository. fetchEntry gives null for a tag with no
 * stored thread.
 */
package app.notify.orca

import kotlinx.coroutines.flow.Flow

/** The Messenger threads. */
interface OrcaTalkRepository {
    fun findAll(): Flow<List<OrcaConversationEntry>>

    suspend fun fetchEntry(tag: OrcaThreadTag): OrcaConversationEntry?

    suspend fun save(entry: OrcaConversationEntry)
}
