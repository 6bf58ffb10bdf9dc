/*
 * Supplies a Flow of RecentMessage lists through its execute call.
 */
package app.orca.usecase

import domain.RecentMessage
import kotlinx.coroutines.flow.Flow

interface RecentMessageListUseCase {
    fun execute(): Flow<List<RecentMessage>>
}
