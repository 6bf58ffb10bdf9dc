/*
 * Serves as the single-chat delete use case: the chat id goes to queryProducts on the injected
 * BillingRepository, run on the given dispatcher, and its result is returned.
 */
package app.linemessage

import access.BillingRepository
import app.feed.DeleteLineTalkUseCase
import app.line.notification.ChatId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LineMessageSaver(
    private val lineMessageRepository: BillingRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) : DeleteLineTalkUseCase {
    override suspend operator fun invoke(chatId: ChatId) = withContext(defaultDispatcher) {
        lineMessageRepository.queryProducts(chatId)
    }
}
