/*
 * Decides whether two review paths may run: canShowReview for the first prompt and
 * shouldShowReview for a later one. Both need notification access and a shared eligibility based
 * on launch count and days since first launch. shouldShowReview also needs an active subscription
 * with a normal-period entitlement, a prompt shown at least seven days earlier and no earlier
 * in-app review.
 */
package app.review

import app.AppPrefs
import app.billing.PurchaseManager
import app.notification.NotificationListenerHelper
import app.remoteconfig.RemoteConfigClient
import app.shell.daysToMillis
import java.util.Date

/**
 * Decides whether the review prompt and the in-app review may be shown.
 */
class ReviewPolicy(
    private val remoteConfigClient: RemoteConfigClient,
    private val appPrefs: AppPrefs,
    private val revenueCatClient: PurchaseManager,
    private val notificationListenerHelper: NotificationListenerHelper
) {
    /**
     * Evaluated once per instance, so later changes to launch count, elapsed time or remote
     * thresholds are ignored.
     */
    private val eligible: Boolean by lazy {
        hasEnoughLaunches(remoteConfigClient.launchCountThreshold) &&
                isCooldownExpired(remoteConfigClient.runningDaysThreshold)
    }

    private fun isReminderDue(): Boolean {
        val lastTime = appPrefs.shownPleaseReviewTime
        // A stored -1 returns false, so this path needs an earlier prompt.
        if (lastTime == -1L) return false
        val diff = Date().time - lastTime
        // Seven days in milliseconds is 604,800,000.
        return diff >= 7 * 24 * 60 * 60 * 1000L
    }

    private fun hasEnoughLaunches(threshold: Long): Boolean {
        // A threshold of zero or less turns this path off.
        if (threshold < 1) return false
        val launchCount = appPrefs.launchCount
        return launchCount >= threshold
    }

    private fun isCooldownExpired(threshold: Long): Boolean {
        val first = appPrefs.firstLaunchDate
        val diff = Date().time - first
        // The comparison is strict, so with threshold 3 exactly three days is not yet enough.
        return diff > daysToMillis(threshold)
    }

    suspend fun shouldShowReview(): Boolean {
        if (!remoteConfigClient.isShowInAppReview) return false
        if (!notificationListenerHelper.isEnabled()) return false
        if (!revenueCatClient.hasActiveSubscription()) return false

        val activeEntitlements = revenueCatClient.fetchActiveEntitlements(false)
        val isNormalPeriod = activeEntitlements.any { it.isNormalPeriod }
        if (!isNormalPeriod) return false

        if (!appPrefs.canShowPleaseReviewAgain()) return false

        if (!isReminderDue()) return false
        if (!eligible) return false

        val inAppReviewShownTime = appPrefs.inAppReviewShownTime
        // Any recorded in-app review time blocks this path for good.
        if (inAppReviewShownTime != -1L) return false

        return true
    }

    val canShowReview: Boolean
        get() {
            if (appPrefs.isReviewPromptShown()) return false
            if (!appPrefs.canShowPleaseReviewAgain()) return false
            if (!notificationListenerHelper.isEnabled()) return false
            if (!eligible) return false
            return true
        }

    companion object
}
