/*
 * Suspending call that syncs a Twitter notification's message into its stored talk.
 */
package usecase.twitter

import app.twitter3.TwitterNotification

interface SaveTwitterMessageUseCase {
    suspend fun syncMessage(notification: TwitterNotification)
}
