/*
 * Deletes one stored Twitter message by id, switching to the injected dispatcher for the
 * repository call, so callers can run it from any coroutine.
 */
package app.twittertalk

import app.twitter3.TwitterMessageRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.DeleteTwitterMessageUseCase

class TwitterMessageRemover(
    private val repository: TwitterMessageRepository,
    private val dispatcher: CoroutineDispatcher,
) : DeleteTwitterMessageUseCase {
    override suspend fun execute(id: Long) {
        withContext(dispatcher) {
            repository.deleteById(id)
        }
    }
}
