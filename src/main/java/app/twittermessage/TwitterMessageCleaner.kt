/*
 * Marks every stored Twitter message as read by calling the repository inside the injected
 * dispatcher; the caller suspends until the repository call returns.
 */
package app.twittermessage

import app.twitter3.TwitterMessageRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.MarkAsReadAllTwitterMessageUseCase

class TwitterMessageCleaner(
    private val repository: TwitterMessageRepository,
    private val dispatcher: CoroutineDispatcher,
) : MarkAsReadAllTwitterMessageUseCase {
    override suspend fun markAllAsRead() {
        withContext(dispatcher) {
            repository.markAllAsRead()
        }
    }
}
