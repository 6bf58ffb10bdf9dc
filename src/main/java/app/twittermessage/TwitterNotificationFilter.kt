package app.twittermessage

import app.AppPrefs
import app.notification.NotificationHelper
import app.purchase.plan.PremiumPlanRepository
import app.tracking.PremiumListener
import app.twitter3.NotificationTitle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.twitter.CancelTwitterNotificationUseCase

/**
 * Twin of the Messenger filter (app.notify.PremiumNotificationUpdater): with auto-remove on and a
 * premium user, cancels the notification TwitterNotificationSender posted for this title.
 */
class TwitterNotificationFilter(
    private val appPrefs: AppPrefs,
    private val premiumPlanRepository: PremiumPlanRepository,
    private val notificationHelper: NotificationHelper,
    private val premiumTracker: PremiumListener,
    private val defaultDispatcher: CoroutineDispatcher
) : CancelTwitterNotificationUseCase {

    override suspend fun updatePremiumNotification(title: NotificationTitle) {
        withContext(defaultDispatcher) {
            if (!appPrefs.isAutoRemoveNotification) return@withContext
            if (premiumPlanRepository.isPremium()) {
                // Same id rule as TwitterNotificationSender.
                val id = if (appPrefs.isSeparateNotification) title.hashCode() else 20000
                premiumTracker.onNotificationRemoved()
                notificationHelper.cancel(id)
            }
        }
    }
}
