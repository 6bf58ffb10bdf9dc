package app.usecase

import app.notify.orca.OrcaThreadTag

interface CancelOrcaNotificationUseCase {
    suspend fun updatePremiumNotification(threadTag: OrcaThreadTag)
}
