/*
 * Produces the recent-message feed as a flow that combines the recent-message, icon and talk
 * repositories; once each has emitted, any new emission from one of them rebuilds the whole list.
 * Remote config values and the notification-listener state are captured once at construction,
 * while premium status and the connect count are re-read on every emission. Those inputs decide
 * whether the list gets an offer wall item, a native ad, or neither, and RecentMessageMapper
 * assembles the result. All of it runs on the injected dispatcher through flowOn.
 */
package app.linemessage

import access.BillingRepository
import app.feed.GetLineRecentMessageListUseCase
import app.line.notification.LineIconRepository
import app.line.notification.RecentMessageRepository
import app.line.notification.LineTalkRepository
import app.notification.NotificationListenerHelper
import app.model.OfferWallType
import app.purchase.plan.PremiumPlanRepository
import app.remoteconfig.RemoteConfigClient
import app.state.NativeAdSource
import app.ui.ThresholdChecker
import logging.AppLogger
import com.drarero.nozokimi.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class RecentMessageListLoader(
    private val premiumPlanRepository: PremiumPlanRepository,
    private val lineRecentMessageRepository: RecentMessageRepository,
    private val lineIconRepository: LineIconRepository,
    private val lineTalkRepository: LineTalkRepository,
    private val lineMessageRepository: BillingRepository,
    private val nativeAdRepository: NativeAdSource,
    private val remoteConfigClient: RemoteConfigClient,
    notificationListenerHelper: NotificationListenerHelper,
    private val defaultDispatcher: CoroutineDispatcher,
) : GetLineRecentMessageListUseCase {
    /**
     * Read once here, so a remote config change reaches only loaders created afterwards; the same
     * holds for the three fields below.
     */
    private val userPlan: OfferWallType? = remoteConfigClient.offerWallType
    private val adThreshold: Int = remoteConfigClient.nativeAdShowPercent
    private val messageCountLimit: Int = remoteConfigClient.offerWallBannerShowPercent
    private val notificationListenerEnabled: Boolean = notificationListenerHelper.isEnabled()

    override suspend operator fun invoke(position: Int) = combine(
        lineRecentMessageRepository.findAll(),
        lineIconRepository.findAll(),
        lineTalkRepository.findAll(),
    ) { recentMessageList, iconList, lineTalkList ->
        val isPremium = premiumPlanRepository.isPremium()
        // Gates both the offer wall and the ad: a count of 19 from connect blocks them, while 20
        // or more lets them through.
        val hasEnoughMessages = lineMessageRepository.connect() >= 20
        val isInOfferWallThreshold = ThresholdChecker.check(messageCountLimit)
        val shouldShowOfferWall =
            userPlan == OfferWallType.Skyfall &&
                isInOfferWallThreshold &&
                !isPremium &&
                hasEnoughMessages &&
                notificationListenerEnabled
        // Requiring !shouldShowOfferWall means at most one of the ad and the offer wall is passed
        // on; because && short-circuits, the threshold check runs only when the earlier conditions
        // hold, and the fetch only when all of them do.
        val nativeAd = if (
            !isPremium &&
            notificationListenerEnabled &&
            !shouldShowOfferWall &&
            ThresholdChecker.check(adThreshold) &&
            hasEnoughMessages
        ) {
            // If the load fails, the error is logged and this yields null, so the
            // list still emits without an ad. An ad with a null or empty body is dropped too.
            try {
                nativeAdRepository.fetch(
                    R.string.native_line_user_list,
                    remoteConfigClient.nativeAdTimeoutMillis,
                )?.takeIf { !it.body.isNullOrEmpty() }
            } catch (exception: Throwable) {
                AppLogger.e(exception)
                null
            }
        } else {
            null
        }
        // The position is forwarded as the ad slot, and the mapper clamps it to the message count.
        RecentMessageMapper.buildItems(
            recentMessageList = recentMessageList,
            iconList = iconList,
            lineTalkList = lineTalkList,
            ad = nativeAd,
            adPosition = position,
            showOfferWall = shouldShowOfferWall,
        )
    }.flowOn(defaultDispatcher)
}
