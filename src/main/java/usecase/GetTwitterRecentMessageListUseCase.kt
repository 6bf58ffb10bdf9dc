/*
 * Streams the Twitter list's rows, a new TwitterRecentMessageModel list per emission.
 */
package usecase

import kotlinx.coroutines.flow.Flow

interface GetTwitterRecentMessageListUseCase {
    fun execute(): Flow<List<TwitterRecentMessageModel>>
}
