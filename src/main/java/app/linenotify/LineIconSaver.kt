package app.linenotify

import android.content.Context
import app.line.notification.LineNotification
import app.line.notification.MediaItem
import app.line.notification.LineIconRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.line.SaveLineIconUseCase

/**
 * Stores the chat's icon, keyed by chat id and stamped with the notification's time (twin of
 * app.notify.OrcaIconSyncer).
 */
class LineIconSaver(
    private val context: Context,
    private val lineRecentTalkRepository: LineIconRepository,
    private val defaultDispatcher: CoroutineDispatcher
) : SaveLineIconUseCase {

    override suspend fun saveLineIcon(notification: LineNotification) {
        withContext(defaultDispatcher) {
            val icon = MediaItem(notification.chatId, notification.postTime, notification.getLargeIcon(context))
            lineRecentTalkRepository.insert(icon)
        }
    }
}
