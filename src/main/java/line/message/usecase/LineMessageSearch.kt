/*
 * Exposes the repository's observeProducts stream for a talk and query as a flow of lists, with
 * the upstream work run on the injected dispatcher.
 */
package line.message.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.line.notification.ChatId
import access.BillingRepository
import access.AccessLevel
import access.ChatItem
import usecase.GetLineMessageListUseCase

class LineMessageSearch(
    private val lineMessageRepository: BillingRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) : GetLineMessageListUseCase {

    override suspend fun execute(talkId: ChatId, query: AccessLevel): Flow<List<ChatItem>> {
        // Nothing runs until the flow is collected. distinctUntilChanged drops a list equal to the
        // one before it. flowOn moves only the upstream steps, so collection stays in the caller's
        // context.
        return lineMessageRepository.observeProducts(talkId, query)
            .map { it.toList() }
            .distinctUntilChanged()
            .flowOn(defaultDispatcher)
    }
}
