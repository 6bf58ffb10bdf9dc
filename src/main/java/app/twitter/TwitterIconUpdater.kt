package app.twitter

import android.content.Context
import app.twitter3.TwitterIconMessage
import app.twitter3.TwitterIconRepository
import app.twitter3.TwitterNotification
import app.usecase.SaveTwitterIconUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TwitterIconUpdater(
    private val context: Context,
    private val twitterIconRepository: TwitterIconRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) : SaveTwitterIconUseCase {
    override suspend fun syncIcon(notification: TwitterNotification) {
        // The icon is read and saved on defaultDispatcher, and the caller suspends until the save
        // returns.
        withContext(defaultDispatcher) {
            // The entry is keyed by the notification id as userName, with title2 stored as the
            // display name.
            val newMessage = TwitterIconMessage(
                userName = notification.id,
                displayName = notification.title2,
                icon = notification.getLargeIcon(context),
            )
            twitterIconRepository.save(newMessage)
        }
    }
}
