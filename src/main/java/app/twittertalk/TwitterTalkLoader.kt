/*
 * Streams the stored Twitter messages of one notification title as lists. flowOn moves the
 * repository's upstream work onto the injected dispatcher, while collectors keep their own
 * context.
 */
package app.twittertalk

import app.twitter3.NotificationTitle
import app.twitter3.TwitterMessage
import app.twitter3.TwitterMessageRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import usecase.GetTwitterMessageListUseCase

class TwitterTalkLoader(
    private val repository: TwitterMessageRepository,
    private val dispatcher: CoroutineDispatcher,
) : GetTwitterMessageListUseCase {
    override fun execute(title: NotificationTitle): Flow<List<TwitterMessage>> =
        repository.observe(title).flowOn(dispatcher)
}
