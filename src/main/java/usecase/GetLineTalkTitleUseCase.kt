package usecase

import app.line.notification.ChatId

/**
 * The title of one LINE talk, or null when none is known.
 */
interface GetLineTalkTitleUseCase {
    suspend fun execute(chatId: ChatId): String?
}
