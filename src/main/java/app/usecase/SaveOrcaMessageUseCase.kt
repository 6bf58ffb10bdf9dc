package app.usecase

import app.notify.orca.OrcaNotification

interface SaveOrcaMessageUseCase {
    suspend fun syncOrcaTalk(notification: OrcaNotification)
}
