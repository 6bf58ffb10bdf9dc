/*
 * When invoked with a ChatId, runs the repository's purchase with it on the injected dispatcher,
 * suspending until it completes and returning its result.
 */
package app.message

import access.BillingRepository
import app.line.notification.ChatId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LineMessageSaver(
    private val lineMessageRepository: BillingRepository,
    private val defaultDispatcher: CoroutineDispatcher
) : MarkAsReadByChatIdUseCase {
    override suspend operator fun invoke(message: ChatId) = withContext(defaultDispatcher) {
        lineMessageRepository.purchase(message)
    }
}
