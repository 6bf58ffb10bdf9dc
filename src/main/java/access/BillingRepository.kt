package access

import kotlinx.coroutines.flow.Flow
import app.line.notification.ChatId
import app.line.notification.LineNotification

/**
 * The stored LINE messages. Every method except observeProducts suspends.
 * observeProducts returns a Flow directly.
 */
interface BillingRepository {
    suspend fun fetchStatus()

    suspend fun restorePurchases()

    suspend fun awaitDelay(millis: Long)

    suspend fun connect(): Int

    suspend fun purchase(chatId: ChatId)

    suspend fun queryProducts(chatId: ChatId)

    suspend fun acknowledge(lineNotification: LineNotification)

    fun observeProducts(chatId: ChatId, accessLevel: AccessLevel): Flow<Collection<ChatItem>>

    suspend fun consume(chatId: ChatId): ChatItem?
}
