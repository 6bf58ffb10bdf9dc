package app.notify.orca

import kotlinx.coroutines.flow.Flow

/** The newest message of each Messenger thread, newest first. */
interface RecentMessageStore {
    fun findAll(): Flow<List<OrcaRecentMessage>>
}
