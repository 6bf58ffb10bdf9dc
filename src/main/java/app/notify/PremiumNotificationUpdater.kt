/*
 * Cancels a thread's posted notification when auto-removal is on and the user has a premium plan.
 * It tells the premium listener before cancelling. The preference is checked before the plan, on
 * the injected dispatcher, and if either check fails nothing happens.
 */
package app.notify

import app.AppPrefs
import app.purchase.plan.PremiumPlanRepository
import app.tracking.PremiumListener
import app.notification.NotificationHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.orca.CancelOrcaNotificationUseCase
import app.notify.orca.OrcaThreadTag

class PremiumNotificationUpdater(
    private val appPrefs: AppPrefs,
    private val premiumPlanRepository: PremiumPlanRepository,
    private val notificationHelper: NotificationHelper,
    private val premiumTracker: PremiumListener,
    private val defaultDispatcher: CoroutineDispatcher
) : CancelOrcaNotificationUseCase {

    override suspend fun updatePremiumNotification(threadTag: OrcaThreadTag) {
        withContext(defaultDispatcher) {
            if (!appPrefs.isAutoRemoveNotification) return@withContext
            if (premiumPlanRepository.isPremium()) {
                // One id per thread when notifications are separated, otherwise a shared id
                val id = if (appPrefs.isSeparateNotification) threadTag.hashCode() else 20000
                premiumTracker.onNotificationRemoved()
                notificationHelper.cancel(id)
            }
        }
    }
}
