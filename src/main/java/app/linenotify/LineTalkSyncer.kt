package app.linenotify

import access.BillingRepository
import app.line.LineNotificationMapper
import app.line.notification.LineNotification
import app.line.notification.LineTalkRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.line.SaveLineMessageUseCase

/**
 * Saves a received LINE message and its chat's title (twin of app.notify.OrcaTalkSyncer).
 */
class LineTalkSyncer(
    private val lineMessageRepository: BillingRepository,
    private val lineTalkRepository: LineTalkRepository,
    private val defaultDispatcher: CoroutineDispatcher
) : SaveLineMessageUseCase {

    override suspend fun syncLineTalk(notification: LineNotification) {
        withContext(defaultDispatcher) {
            lineMessageRepository.acknowledge(notification)
            // Read before the save, so a group title stored earlier is kept when this
            // notification has none.
            val talk = lineTalkRepository.findTalk(notification.chatId)
            lineTalkRepository.save(LineNotificationMapper.toNotification(notification, talk))
        }
    }
}
