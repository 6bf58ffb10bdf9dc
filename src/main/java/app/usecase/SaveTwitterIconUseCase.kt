package app.usecase

import app.twitter3.TwitterNotification

interface SaveTwitterIconUseCase {
    suspend fun syncIcon(notification: TwitterNotification)
}
