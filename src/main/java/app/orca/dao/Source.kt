/*
 * Messenger message operations named neutrally. In MessageDaoImpl, load and close mark messages
 * read, save, loadById and open delete them, update inserts, and observe and refresh read.
 */
package app.orca.dao

import app.notify.orca.OrcaThreadTag
import kotlinx.coroutines.flow.Flow
import tagmodel.TagEntry

/**
 * Each suspend call is keyed by thread tag or id.
 */
interface Source {
    suspend fun load()

    suspend fun save()

    suspend fun loadById(id: Long)

    suspend fun open(orcaThreadTag: OrcaThreadTag)

    suspend fun close(orcaThreadTag: OrcaThreadTag)

    suspend fun update(tagEntry: TagEntry)

    fun observe(orcaThreadTag: OrcaThreadTag): Flow<List<TagEntry>>

    suspend fun refresh(orcaThreadTag: OrcaThreadTag): TagEntry?
}
