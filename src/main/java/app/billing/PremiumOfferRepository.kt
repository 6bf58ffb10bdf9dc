/*
 * Builds the paywall state from the user's purchased plans and the stored welcome-sale start date.
 * It prefers a welcome sale, then a remote-configured flash sale, and otherwise returns
 * NotAvailable. Each lookup reads remote config, checks the current time against the sale window,
 * and fetches the named offering through the purchase manager. The welcome lookup also writes
 * preferences, storing an end date and marking the sale finished once it has expired.
 */
package app.billing

import app.AppPrefs
import logging.AppLogger
import app.notification.NotificationHelper
import app.purchase.plan.PaywallState
import app.purchase.plan.Plan
import app.purchase.plan.PremiumPlanRepository
import app.purchase.plan.SaleType
import app.remoteconfig.RemoteConfigClient
import app.util.DateUtils
import com.revenuecat.purchases.Offering
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class PremiumOfferRepository(
    premiumPlanRepository: PremiumPlanRepository,
    private val revenueCatClient: PurchaseManager,
    private val remoteConfigClient: RemoteConfigClient,
    private val notificationHelper: NotificationHelper,
    private val appPrefs: AppPrefs,
) {

    /**
     * Recomputes whenever the plan list or start date changes. An error from upstream or from
     * either lookup ends the flow after one NotAvailable, and the last distinctUntilChanged drops
     * repeated equal states.
     */
    val planFlow: Flow<PaywallState> = premiumPlanRepository
        .observePlan()
        .distinctUntilChanged()
        .combine(appPrefs.welcomeSaleStartDateFlow.distinctUntilChanged()) { plans, welcomeSaleStartDate ->
            findWelcomeOffering(plans, welcomeSaleStartDate)
                ?: findPremiumOffering(plans)
                ?: PaywallState.NotAvailable
        }
        .catch { error ->
            AppLogger.error(error)
            emit(PaywallState.NotAvailable)
        }
        .distinctUntilChanged()

    /**
     * Takes only the first state of planFlow, which runs a fresh computation with remote reads and
     * an offering fetch.
     */
    suspend fun hasActivePlan(): Boolean {
        if (appPrefs.isWelcomeSalePromotionShown) {
            return false
        }

        return planFlow.first().isWelcomeSale
    }

    private suspend fun findPremiumOffering(
        plans: List<Plan>,
    ): PaywallState.Available? {
        val saleConfig = remoteConfigClient.flashSaleInfo ?: return null
        // The window is checked only when planFlow recomputes, so a sale that starts or ends later
        // is not noticed until an input changes.
        if (!DateUtils.isBetween(Date(), saleConfig.startsAtAsDate, saleConfig.endsAtAsDate)) {
            return null
        }

        val offering = fetchOffering(saleConfig.offeringId) ?: return null
        // An offering with no packages is treated as no sale.
        if (offering.availablePackages.isEmpty()) {
            return null
        }

        // Here isPurchased only records whether the plan list is non-empty.
        val isPurchased = plans.isNotEmpty()
        return if (isPurchased) {
            if (plans.none { it.currencyCode == offering.identifier }) {
                return null
            }

            PaywallState.Available(
                title = saleConfig.title,
                offering = offering,
                startsAt = saleConfig.startsAtAsDate,
                endsAt = saleConfig.endsAtAsDate,
                isPurchased = isPurchased,
                saleType = SaleType.Flash,
            )

        } else {
            PaywallState.Available(
                title = saleConfig.title,
                offering = offering,
                startsAt = saleConfig.startsAtAsDate,
                endsAt = saleConfig.endsAtAsDate,
                isPurchased = isPurchased,
                saleType = SaleType.Flash,
            )
        }
    }

    private suspend fun findWelcomeOffering(
        plans: List<Plan>,
        welcomeSaleStartDate: Date?,
    ): PaywallState.Available? {
        if (welcomeSaleStartDate == null) {
            return null
        }

        if (plans.isNotEmpty()) {
            // User has a premium plan, no need to show welcome sale
            AppLogger.info("User already has a premium plan, skipping welcome sale.")
            return null
        }

        val welcomeSaleOfferingInfo =
            remoteConfigClient.welcomeSaleInfo
                ?: return null

        // This check comes after the config lookup, so a missing welcome config leaves the
        // finished flag untouched.
        if (appPrefs.isWelcomeSaleFinished) {
            return null
        }

        // For example, a start at 10:00 with durationHours of 48 gives an end two days later at
        // 10:00.
        val saleEndDate = DateUtils.addHours(
            welcomeSaleStartDate,
            welcomeSaleOfferingInfo.durationHours
        )

        // This runs before the window check, so it is reached even when the sale has already
        // expired.
        appPrefs.setWelcomeSaleEndDateIfUnset(saleEndDate)

        val now = Date()
        if (!DateUtils.isBetween(now, welcomeSaleStartDate, saleEndDate)) {
            // User is not in welcome sale period
            if (now.after(saleEndDate)) {
                notificationHelper
                    .cancel(20250528)

                appPrefs.setWelcomeSaleFinished()
            }

            return null
        }

        val offering =
            fetchOffering(welcomeSaleOfferingInfo.offeringId)
                ?: return null

        if (offering.availablePackages.isEmpty()) {
            return null
        }

        return PaywallState.Available(
            title = welcomeSaleOfferingInfo.title,
            offering = offering,
            startsAt = welcomeSaleStartDate,
            endsAt = saleEndDate,
            isPurchased = false,
            saleType = SaleType.Welcome,
        )
    }

    private suspend fun fetchOffering(
        offeringId: String,
    ): Offering? {
        // Any failure while fetching is logged and becomes null, so that sale is skipped rather
        // than failing planFlow.
        return try {
            revenueCatClient.fetchOfferings()
                .getOffering(offeringId)
        } catch (error: Throwable) {
            AppLogger.error(error)
            null
        }
    }
}
