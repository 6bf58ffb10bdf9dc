/*
 * Posts a notification telling a user without a subscription when their reward ends. notifyReward
 * first checks the subscription, the logged-in user and a future expiry date, and returns silently
 * if any check fails. It then builds the texts, a PremiumActivity intent and the notification, and
 * posts it only if notification permission is granted.
 */
package app.notification2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.billing.PurchaseManager
import logging.AppLogger
import app.util.DateUtils
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.premium.PremiumActivity
import java.util.Date
import signin.AuthManager

class RewardNotifier(
    private val context: Context,
    private val authClient: AuthManager,
    private val revenueCatClient: PurchaseManager,
) : reward.SendRewardNotificationService {
    override suspend fun notifyReward() {
        // No reward notification while a subscription is active.
        if (revenueCatClient.hasActiveSubscription()) {
            return
        }

        // With no logged-in user or no expiry date there is nothing to announce.
        val user = authClient.getLoggedInUser() ?: return
        val expiredAt = user.getExpiryDate() ?: return

        // Only an expiry that has already passed is logged and skipped, because the check is a
        // strict less-than.
        if (expiredAt < Date()) {
            AppLogger.log("expiredAt is past: $expiredAt")
            return
        }

        val contentTitle = context.getString(R.string.offer_wall__reward_notification_title)
        // The expiry is shown as month and day without leading zeros, e.g. month 3, day 5 gives
        // 3/5.
        val contentText =
            context.getString(R.string.offer_wall__reward_notification_content, DateUtils.formatDate(expiredAt, "M/d"))
        // The expanded text wraps the short text, so both show the same date.
        val contentBigText =
            context.getString(R.string.offer_wall__reward_notification_big_content, contentText)

        // Anonymous users are sent to the premium screen with Google login requested.
        val pendingIntent = PremiumActivity.createPendingIntent(context, needGoogleLogin = user.isAnonymous)
        val notification =
            NotificationCompat
                .Builder(
                    context,
                    context.getString(R.string.notification_channel_id_offer_wall_reward),
                ).setSmallIcon(R.drawable.ic_small)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setTicker(contentTitle)
                .setDefaults(0)
                .setStyle(NotificationCompat.BigTextStyle().bigText(contentBigText))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .build()

        // The permission is checked after the build, so without it the notification is built but
        // never posted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // The fixed id means a later reward notification replaces the one already shown.
        val notificationId = 30000
        NotificationManagerCompat.from(context).notify(notificationId, notification)
    }
}
