/*
 * Saves a Twitter notification's icon. It builds a TwitterIconMessage from the notification's post
 * time, title2 and large icon, then saves it to the repository. Reading the icon and saving both
 * run on the injected dispatcher.
 */
package app.twitter

import android.content.Context
import app.twitter3.TwitterIconMessage
import app.twitter3.TwitterIconRepository
import app.twitter3.TwitterNotification
import usecase.twitter.SaveTwitterIconUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TwitterIconUpdater(
    private val context: Context,
    private val twitterIconRepository: TwitterIconRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) : SaveTwitterIconUseCase {
    override suspend fun syncIcon(notification: TwitterNotification) {
        // The caller suspends until save returns. An exception from getLargeIcon or save
        // propagates out of syncIcon.
        withContext(defaultDispatcher) {
            // The entry is keyed by title2, stamped with the notification's time.
            val newMessage = TwitterIconMessage(
                time = notification.postTime,
                title = notification.getTitle2(),
                icon = notification.getLargeIcon(context),
            )
            twitterIconRepository.save(newMessage)
        }
    }
}
