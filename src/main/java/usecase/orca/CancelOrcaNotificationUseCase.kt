/*
 * Suspending call that updates the premium notification of one Orca thread tag.
 */
package usecase.orca

import app.notify.orca.OrcaThreadTag

interface CancelOrcaNotificationUseCase {
    suspend fun updatePremiumNotification(threadTag: OrcaThreadTag)
}
