package app.linenotify

import app.AppPrefs
import app.line.notification.ChatId
import app.notification.NotificationHelper
import app.purchase.plan.PremiumPlanRepository
import app.tracking.PremiumListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.line.CancelLineNotificationUseCase

/**
 * Twin of the Messenger filter (app.notify.PremiumNotificationUpdater): with auto-remove on and a
 * premium user, cancels the notification NewArrivalNotifier posted for this chat.
 */
class LineNotificationFilter(
    private val appPrefs: AppPrefs,
    private val premiumPlanRepository: PremiumPlanRepository,
    private val notificationHelper: NotificationHelper,
    private val premiumTracker: PremiumListener,
    private val defaultDispatcher: CoroutineDispatcher
) : CancelLineNotificationUseCase {

    override suspend fun updatePremiumNotification(chatId: ChatId) {
        withContext(defaultDispatcher) {
            if (!appPrefs.isAutoRemoveNotification) return@withContext
            if (premiumPlanRepository.isPremium()) {
                // Same id rule as NewArrivalNotifier.
                val id = if (appPrefs.isSeparateNotification) chatId.hashCode() else 20000
                premiumTracker.onNotificationRemoved()
                notificationHelper.cancel(id)
            }
        }
    }
}
