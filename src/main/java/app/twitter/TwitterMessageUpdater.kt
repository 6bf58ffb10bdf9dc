/*
 * Saves an incoming notification by passing it whole to the repository on the injected dispatcher.
 */
package app.twitter

import app.twitter3.TwitterMessageRepository
import app.twitter3.TwitterNotification
import usecase.twitter.SaveTwitterMessageUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 受信したメッセージを保存する
 *
 * @param defaultDispatcher バックグランドスレッド
 */
class TwitterMessageUpdater(
    private val twitterMessageRepository: TwitterMessageRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) : SaveTwitterMessageUseCase {
    override suspend fun syncMessage(notification: TwitterNotification) {
        // syncMessage returns only after save completes. An exception from the repository
        // propagates to the caller.
        withContext(defaultDispatcher) {
            twitterMessageRepository.save(notification)
        }
    }
}
