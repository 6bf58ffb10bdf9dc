/*
 * Suspending call that deletes one whole Twitter talk, keyed by notification title.
 */
package usecase

import app.twitter3.NotificationTitle

interface DeleteTwitterTalkUseCase {
    suspend fun delete(title: NotificationTitle)
}
