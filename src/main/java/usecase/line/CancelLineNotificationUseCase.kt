/*
 * Suspending call that updates the premium notification of one LINE chat id.
 */
package usecase.line

import app.line.notification.ChatId

interface CancelLineNotificationUseCase {
    suspend fun updatePremiumNotification(chatId: ChatId)
}
