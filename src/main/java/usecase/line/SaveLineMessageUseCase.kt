/*
 * Suspending call that syncs a LINE notification's message into its stored talk.
 */
package usecase.line

import app.line.notification.LineNotification

interface SaveLineMessageUseCase {
    suspend fun syncLineTalk(notification: LineNotification)
}
