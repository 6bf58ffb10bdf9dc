package app.orca.repo

import app.notify.orca.OrcaRecentMessage
import app.notify.orca.RecentMessageStore
import app.orca.dao.StateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Read-only store that exposes the entities as a flow, so each new emission from the DAO produces
 * a freshly mapped list.
 */
class RecentMessageRepository(
    private val orcaRecentMessageDao: StateHolder,
    private val ioDispatcher: CoroutineDispatcher,  // dispatcher the database work runs on
) : RecentMessageStore {
    override fun findAll(): Flow<List<OrcaRecentMessage>> = orcaRecentMessageDao.observeState()// observes the stored entities
        .map { entries -> entries.map(EntityMapper::map) } // maps each entity to the OrcaRecentMessage model
        .flowOn(ioDispatcher) // runs the upstream on the io dispatcher
}
