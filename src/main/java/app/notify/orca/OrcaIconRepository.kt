package app.notify.orca

import kotlinx.coroutines.flow.Flow

/** The last icon of each Messenger thread. */
interface OrcaIconRepository {
    fun findAll(): Flow<List<OrcaIcon>>

    suspend fun save(icon: OrcaIcon)
}
