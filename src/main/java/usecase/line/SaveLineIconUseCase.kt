/*
 * Suspending call that stores the icon carried by a LINE notification.
 */
package usecase.line

import app.line.notification.LineNotification

interface SaveLineIconUseCase {
    suspend fun saveLineIcon(notification: LineNotification)
}
