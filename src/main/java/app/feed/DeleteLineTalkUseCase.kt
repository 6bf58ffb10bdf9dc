package app.feed

import app.line.notification.ChatId

/**
 * Deletes every message of one LINE chat.
 */
interface DeleteLineTalkUseCase {
    suspend operator fun invoke(chatId: ChatId)
}
