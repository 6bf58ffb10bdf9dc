/*
 * Adapts the ChangeSource thread table to OrcaTalkRepository and runs every DAO call on the
 * injected IO dispatcher. Reads convert each TaggedText with MessageMapper.toTalk. save builds a
 * TaggedText from the entry, with name as the title and body as the note.
 */
package app.orcadata

import app.notify.orca.OrcaConversationEntry
import app.notify.orca.OrcaTalkRepository
import app.notify.orca.OrcaThreadTag
import app.orca.dao.ChangeSource
import app.orca.repo.MessageMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import tagmodel.TaggedText

class OrcaTalkDataRepository(
    private val orcaTalkDao: ChangeSource,
    private val ioDispatcher: CoroutineDispatcher,
) : OrcaTalkRepository {
    override fun findAll(): Flow<List<OrcaConversationEntry>> =
        orcaTalkDao.observeChanges()
            .map { entities -> entities.map(MessageMapper::toTalk) }
            .flowOn(ioDispatcher)

    override suspend fun fetchEntry(tag: OrcaThreadTag): OrcaConversationEntry? =
        withContext(ioDispatcher) {
            // A missing tag yields null without calling the mapper.
            orcaTalkDao.get(tag)?.let(MessageMapper::toTalk)
        }

    override suspend fun save(entry: OrcaConversationEntry) {
        withContext(ioDispatcher) {
            orcaTalkDao.apply(TaggedText(entry.orcaThreadTag, entry.name, entry.body))
        }
    }
}
