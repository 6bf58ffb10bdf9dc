package app.orca.dao

import kotlinx.coroutines.flow.Flow
import tagmodel.TaggedPayload

interface ItemSink {
    fun observeItems(): Flow<List<TaggedPayload>>

    /**
     * Suspending insert of one payload.
     */
    suspend fun insert(taggedPayload: TaggedPayload)
}
