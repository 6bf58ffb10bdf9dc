package usecase

import access.AccessLevel
import access.ChatItem
import app.line.notification.ChatId
import kotlinx.coroutines.flow.Flow

/**
 * The messages of one LINE chat, with the photo and voice files the access level reaches.
 */
interface GetLineMessageListUseCase {
    suspend fun execute(chatId: ChatId, accessLevel: AccessLevel): Flow<List<ChatItem>>
}
