/*
 * Deletes one Twitter talk, the messages stored under the given title, by calling the repository
 * on the injected dispatcher and suspending until it is done.
 */
package app.twittermessage

import app.twitter3.NotificationTitle
import app.twitter3.TwitterMessageRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.DeleteTwitterTalkUseCase

class TwitterMessageDeleter(
    private val repository: TwitterMessageRepository,
    private val dispatcher: CoroutineDispatcher,
) : DeleteTwitterTalkUseCase {
    override suspend fun delete(title: NotificationTitle) {
        withContext(dispatcher) {
            repository.delete(title)
        }
    }
}
