/*
 * Reminds users who are not premium about the welcome sale, using a title and text from remote
 * config. notifyWelcomeSale runs its checks and the post on ioDispatcher. It stops without
 * notifying if the sale is marked finished, remote config has no reminder, or the user is already
 * premium.
 */
package app.notification2

import android.content.Context
import app.AppMessageAction
import app.AppPrefs
import logging.AppLogger
import app.notification.NotificationHelper
import app.purchase.plan.PremiumPlanRepository
import app.remoteconfig.RemoteConfigClient
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.premium.PremiumActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class WelcomeSaleNotifier(
    private val context: Context,
    private val premiumPlanRepository: PremiumPlanRepository,
    private val notificationHelper: NotificationHelper,
    private val remoteConfigClient: RemoteConfigClient,
    private val appPrefs: AppPrefs,
    private val ioDispatcher: CoroutineDispatcher,
) : sale.SendWelcomeSaleReminderNotificationService {
    override suspend fun notifyWelcomeSale() {
        // Each early exit returns only from withContext, so the function just completes.
        withContext(ioDispatcher) {
            if (appPrefs.isWelcomeSaleFinished) {
                AppLogger.log("Welcome sale is already finished, Skipping notification.")
                return@withContext
            }

            // A missing reminder config returns without a log entry, unlike the other two exits.
            val reminderInfo = remoteConfigClient.welcomeSaleReminderInfo ?: return@withContext
            // Suspends until observePremium emits, then uses only that first value.
            val isPremium = premiumPlanRepository.observePremium().first()
            if (isPremium) {
                AppLogger.log("User is already premium, Skipping notification.")
                return@withContext
            }

            // needGoogleLogin is always false here, unlike RewardNotifier, which takes it from the
            // user.
            notificationHelper.show(
                id = 20250528,
                notificationAction = AppMessageAction.getNewMessageAction(context),
                priority = 2,
                bitmap = null,
                intent = PremiumActivity.createPendingIntent(context, needGoogleLogin = false),
                smallIconResId = R.drawable.present_box_24dp,
                title = reminderInfo.title,
                text = reminderInfo.content,
            )
        }
    }
}
