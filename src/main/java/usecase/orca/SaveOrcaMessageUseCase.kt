/*
 * Suspending call that syncs an Orca notification's message into its stored talk.
 */
package usecase.orca

import app.notify.orca.OrcaNotification

interface SaveOrcaMessageUseCase {
    suspend fun syncOrcaTalk(notification: OrcaNotification)
}
