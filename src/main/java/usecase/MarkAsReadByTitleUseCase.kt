/*
 * Suspending call that marks read the Twitter messages under one title.
 */
package usecase

import app.twitter3.NotificationTitle

interface MarkAsReadByTitleUseCase {
    suspend fun markAsRead(title: NotificationTitle)
}
