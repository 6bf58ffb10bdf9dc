package app.linenotify

import access.BillingRepository
import access.StampMessage
import access.TitledMessage
import app.line.notification.LineNotification
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.line.ValidateDuplicatedLineMessageUseCase

/**
 * LINE posts a chat's notification again (with the same newest message) when it updates it; such a
 * repeat matches the newest message stored for the chat.
 */
class LineTalkDeduplicator(
    private val lineMessageRepository: BillingRepository,
    private val defaultDispatcher: CoroutineDispatcher
) : ValidateDuplicatedLineMessageUseCase {

    override suspend fun isDuplicated(notification: LineNotification): Boolean =
        withContext(defaultDispatcher) {
            when (val latest = lineMessageRepository.consume(notification.chatId)) {
                is StampMessage -> latest.title == notification.title &&
                    latest.stampUrl == notification.stampUrl
                is TitledMessage -> notification.stampUrl == null &&
                    latest.title == notification.title && latest.subtitle == notification.text
                else -> false
            }
        }
}
