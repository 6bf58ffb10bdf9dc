package app.twitter3

import kotlinx.coroutines.flow.Flow

/** The last icon of each Twitter talk. */
interface TwitterIconRepository {
    fun findAll(): Flow<List<TwitterIconMessage>>

    suspend fun save(iconMessage: TwitterIconMessage)
}
