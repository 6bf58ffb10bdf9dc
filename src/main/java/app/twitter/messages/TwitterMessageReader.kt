/*
 * Marks the messages for a notification title as read in the repository, switching to the injected
 * dispatcher so callers can suspend on it from any thread.
 */
package app.twitter.messages

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.twitter3.NotificationTitle
import app.twitter3.TwitterMessageRepository
import usecase.MarkAsReadByTitleUseCase

class TwitterMessageReader(
    private val repository: TwitterMessageRepository,
    private val dispatcher: CoroutineDispatcher,
) : MarkAsReadByTitleUseCase {
    override suspend fun markAsRead(title: NotificationTitle) {
        withContext(dispatcher) {
            repository.markAsRead(title)
        }
    }
}
