/*
 * Suspending call that updates the premium notification for one Twitter title.
 */
package usecase.twitter

import app.twitter3.NotificationTitle

interface CancelTwitterNotificationUseCase {
    suspend fun updatePremiumNotification(title: NotificationTitle)
}
