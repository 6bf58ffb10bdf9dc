package app.message

import app.line.notification.ChatId

/**
 * Marks every message of one LINE chat read.
 */
interface MarkAsReadByChatIdUseCase {
    suspend operator fun invoke(chatId: ChatId)
}
