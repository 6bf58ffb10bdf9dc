package app.orca.repo

import app.notify.orca.MessageStore
import app.notify.orca.OrcaNotification
import app.notify.orca.OrcaMessage
import app.notify.orca.OrcaThreadTag
import app.orca.dao.Source
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import tagmodel.TagEntry

/**
 * Every suspend call here switches to ioDispatcher, so callers may invoke it from the main thread
 * without blocking it.
 */
class OrcaMessageRepository(
    private val orcaMessageDao: Source,
    private val ioDispatcher: CoroutineDispatcher
) : MessageStore {
    override suspend fun store(notification: OrcaNotification) {
        withContext(ioDispatcher) {
            orcaMessageDao.update(
                TagEntry(
                    createdAt = notification.postTime,
                    name = notification.title,
                    note = notification.text,
                    tag = notification.threadTag
                )
            )
        }
    }

    /**
     * flowOn moves the DAO query and the per-list mapping onto ioDispatcher, while collection
     * stays in the caller's context.
     */
    override fun observe(tag: OrcaThreadTag): Flow<List<OrcaMessage>> =
        orcaMessageDao.observe(tag)
            .map { entities -> entities.map(RecentMessageMapper::map) }
            .flowOn(ioDispatcher)

    override suspend fun getById(tag: OrcaThreadTag): OrcaMessage? =
        withContext(ioDispatcher) {
            // Yields null when the DAO finds nothing for the tag, and only a found entity is
            // mapped.
            orcaMessageDao.refresh(tag)?.let(RecentMessageMapper::map)
        }

    override suspend fun delete(tag: OrcaThreadTag) {
        withContext(ioDispatcher) {
            orcaMessageDao.open(tag)
        }
    }

    override suspend fun markRead(tag: OrcaThreadTag) {
        withContext(ioDispatcher) {
            orcaMessageDao.close(tag)
        }
    }

    override suspend fun deleteById(id: Long) {
        withContext(ioDispatcher) {
            orcaMessageDao.loadById(id)
        }
    }

    override suspend fun refresh() {
        withContext(ioDispatcher) {
            orcaMessageDao.save()
        }
    }

    override suspend fun clear() {
        withContext(ioDispatcher) {
            orcaMessageDao.load()
        }
    }
}
