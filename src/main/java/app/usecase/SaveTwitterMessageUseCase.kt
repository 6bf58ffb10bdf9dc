package app.usecase

import app.twitter3.TwitterNotification

interface SaveTwitterMessageUseCase {
    suspend fun syncMessage(notification: TwitterNotification)
}
