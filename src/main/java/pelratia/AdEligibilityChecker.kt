package pelratia

import ads.ImpressionHistory
import eligibility.EligibilityChecker
import logging.AppLogger
import app.purchase.plan.PremiumPlanRepository
import app.shell.SystemUtils
import app.state.ViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.NetworkHelper
import com.scottyab.rootbeer.RootBeer

class AdEligibilityChecker(
    private val premiumPlans: PremiumPlanRepository,
    private val bannerFrequencyCap: ImpressionHistory,
    private val networkHelper: NetworkHelper,
    private val rootBeer: RootBeer,
    private val dispatcher: CoroutineDispatcher
) : EligibilityChecker {

    override suspend fun checkEligibility(): ViewState {
        return withContext(dispatcher) {
            // The order sets priority: a subscription wins over everything, and the cap is checked
            // before root and emulator, so a rooted device at the cap gets Empty. The network is
            // checked only on devices that are neither rooted nor emulators. Only Loading (the
            // ViewState.isDefault that the ad screens read) shows ads.
            if (premiumPlans.isPremium()) {
                AppLogger.info("Subscribing.")
                ViewState.Idle
            } else if (bannerFrequencyCap.isCapReached()) {
                AppLogger.info("Ad clicked enough.")
                ViewState.Empty
            } else if (rootBeer.isRooted().not() && SystemUtils.isEmulator().not()) {
                if (networkHelper.isOnline()) {
                    ViewState.Loading
                } else {
                    AppLogger.info("Network is offline.")
                    ViewState.Failure
                }
            } else {
                AppLogger.info("Device may be rooted.")
                ViewState.Success
            }
        }
    }
}
