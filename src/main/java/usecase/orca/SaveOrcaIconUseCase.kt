/*
 * Suspending call that syncs the icon carried by an Orca notification.
 */
package usecase.orca

import app.notify.orca.OrcaNotification

interface SaveOrcaIconUseCase {
    suspend fun syncOrcaIcon(notification: OrcaNotification)
}
