/*
 * Suspending call that syncs the icon carried by a Twitter notification.
 */
package usecase.twitter

import app.twitter3.TwitterNotification

interface SaveTwitterIconUseCase {
    suspend fun syncIcon(notification: TwitterNotification)
}
