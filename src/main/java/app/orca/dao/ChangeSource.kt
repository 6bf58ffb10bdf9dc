package app.orca.dao

import app.notify.orca.OrcaThreadTag
import kotlinx.coroutines.flow.Flow
import tagmodel.TaggedText

interface ChangeSource {
    fun observeChanges(): Flow<List<TaggedText>>

    suspend fun apply(taggedText: TaggedText)

    /**
     * Looks up the stored talk of a thread tag, while apply takes the full tagged text.
     */
    suspend fun get(orcaThreadTag: OrcaThreadTag): TaggedText?
}
