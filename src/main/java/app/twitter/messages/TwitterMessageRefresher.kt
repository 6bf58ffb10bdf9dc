/*
 * Runs the repository's refresh on the injected dispatcher, so deleteAll suspends and returns only
 * after the refresh finishes.
 */
package app.twitter.messages

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.twitter3.TwitterMessageRepository
import usecase.DeleteAllTwitterTalkUseCase

class TwitterMessageRefresher(
    private val repository: TwitterMessageRepository,
    private val dispatcher: CoroutineDispatcher,
) : DeleteAllTwitterTalkUseCase {
    override suspend fun deleteAll() {
        withContext(dispatcher) {
            repository.refresh()
        }
    }
}
