package app.message

import access.BillingRepository
import app.line.notification.ChatId
import domain.LineMessageStorer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LineMessageSaver(
    private val lineMessageRepository: BillingRepository,
    private val defaultDispatcher: CoroutineDispatcher
) : LineMessageStorer {
    /**
     * The purchase runs on the injected dispatcher, and its result or exception reaches the caller
     * unchanged.
     */
    override suspend fun saveLineMessage(message: ChatId) = withContext(defaultDispatcher) {
        lineMessageRepository.purchase(message)
    }
}
