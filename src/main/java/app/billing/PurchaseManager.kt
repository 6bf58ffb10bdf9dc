/*
 * Wraps the RevenueCat Purchases client for subscription checks, purchases, restores and in-app
 * messages. The client is taken lazily from the app startup initializer, and building it attaches
 * a listener that pushes each customer info update into a replaying shared flow. One-shot queries
 * fetch customer info directly, while the observe methods map the shared flow into lists of active
 * plans or a yes/no flag. Both paths turn each active entitlement into a SubscribingPlan in the
 * same way.
 */
package app.billing

import android.app.Activity
import android.content.Context
import androidx.startup.AppInitializer
import app.AppPrefs
import app.entity.SubscriptionOption
import app.purchase.plan.ProductId
import app.purchase.plan.SubscribingPlan
import com.drarero.nozokimi.R
import com.drarero.nozokimi.startup.RevenueCatInitializer
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.awaitCustomerInfo
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.awaitPurchase
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.GoogleReplacementMode
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.restorePurchasesWith
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import timber.log.Timber
import java.net.MalformedURLException

/**
 * PurchaseManager
 *
 * This class handles checking and purchasing a subscription.
 */
class PurchaseManager(
    private val context: Context,
    private val appPrefs: AppPrefs
) {
    /**
     * Deferred so the client and its listener are built on first use rather than at construction;
     * every member reaches the client through the purchases getter.
     */
    private val purchasesLazy: Lazy<Purchases> = lazy { createPurchases() }
    private val purchases: Purchases get() = purchasesLazy.value
    /**
     * Replay of one hands late collectors the latest customer info, and DROP_OLDEST means tryEmit
     * from the listener never fails for lack of buffer space.
     */
    private val customerInfoFlow =
        MutableSharedFlow<CustomerInfo>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private fun createPurchases(): Purchases {
        // The RevenueCat instance is created by the app startup initializer
        return AppInitializer.getInstance(context)
            .initializeComponent(RevenueCatInitializer::class.java)
            .apply {
                // Set when the lazy value is first built; updates reach customerInfoFlow only
                // after this runs.
                updatedCustomerInfoListener = UpdatedCustomerInfoListener { customerInfo ->
                    customerInfoFlow.tryEmit(customerInfo)
                }
            }
    }

    suspend fun fetchOfferings(): Offerings {
        return purchases.awaitOfferings()
    }

    /**
     * True forces FETCH_CURRENT so the result reflects the server now, while false uses the
     * library's default cache policy; returns an empty list when nothing is active, and fetch
     * errors propagate to the caller.
     */
    suspend fun fetchActiveEntitlements(fetchCurrent: Boolean): List<SubscribingPlan> {
        val fetchPolicy = when {
            fetchCurrent -> CacheFetchPolicy.FETCH_CURRENT
            else -> CacheFetchPolicy.default()
        }
        val customerInfo = purchases.awaitCustomerInfo(fetchPolicy)
        return customerInfo.entitlements.active.map {
            SubscribingPlan(
                premiumPlanId = ProductId(it.value),
                originalPurchaseDate = it.value.originalPurchaseDate,
                latestPurchaseDate = it.value.latestPurchaseDate,
                expirationDate = it.value.expirationDate,
                periodType = it.value.periodType
            )
        }
    }

    fun observeEntitlements(): Flow<List<SubscribingPlan>> {
        // Touching purchases attaches the listener, so the flow does not wait on another caller.
        return customerInfoFlow.onStart { purchases }.map {
            // Same mapping as fetchActiveEntitlements; the trailing distinctUntilChanged drops
            // updates whose mapped list equals the previous one.
            it.entitlements.active.map {
                SubscribingPlan(
                    premiumPlanId = ProductId(it.value),
                    originalPurchaseDate = it.value.originalPurchaseDate,
                    latestPurchaseDate = it.value.latestPurchaseDate,
                    expirationDate = it.value.expirationDate,
                    periodType = it.value.periodType
                )
            }
        }.distinctUntilChanged()
    }

    suspend fun hasActiveSubscription(): Boolean {
        // Uses the default cache policy, so it may lag behind a recent purchase; any failure is
        // logged and reported as no subscription.
        return runCatching {
            fetchActiveEntitlements(fetchCurrent = false).isNotEmpty()
        }.getOrElse {
            Timber.e(it)
            false
        }
    }

    fun observeHasSubscription(): Flow<Boolean> {
        // Handles only upstream errors by emitting one empty list, which maps to false, and then
        // the flow completes instead of rethrowing.
        return observeEntitlements().catch {
            Timber.e(it)
            emit(emptyList())
        }.map {
            it.isNotEmpty()
        }.distinctUntilChanged()
    }

    suspend fun purchase(
        activity: Activity,
        `package`: Package
    ): StoreTransaction {
        // Forced refresh so the replacement targets the plan active right now; with several active
        // entitlements only the first is used, and with none no old product is set.
        val activeSubscribingPlan: SubscribingPlan? = fetchActiveEntitlements(true).firstOrNull()
        val activeSubscription: SubscriptionOption? = activeSubscribingPlan?.premiumPlanId
        val purchaseParams = PurchaseParams.Builder(activity, `package`).apply {
            // Together with oldProductId, this makes the new package replace the current
            // subscription rather than add a second one.
            googleReplacementMode(GoogleReplacementMode.WITHOUT_PRORATION)
            activeSubscription?.let {
                oldProductId(it.productId)
            }
        }.build()
        val purchaseResult = purchases.awaitPurchase(purchaseParams = purchaseParams)
        // A completed store purchase still throws IllegalStateException here when the fixed
        // entitlement key is not active in the returned customer info, so callers must treat that
        // as a failure.
        if (
            purchaseResult.customerInfo.entitlements["variable"]?.isActive != true
        ) {
            error("Entitlement subscription is not active")
        }
        return purchaseResult.storeTransaction
    }

    fun restorePurchases() {
        // Skips only when a restore already succeeded and launchCount is zero; in every other case
        // it restores again, and because the flag is set only on success, a failed restore is
        // retried on a later call.
        if (appPrefs.isPurchasesRestored() && appPrefs.launchCount == 0) {
            return
        }
        purchases.restorePurchasesWith(
            onError = { error ->
                Timber.d("restorePurchasesWith onError: ${error.message}")
            },
            onSuccess = { customerInfo ->
                Timber.d("restorePurchasesWith onReceived: $customerInfo")
                appPrefs.setPurchasesRestored()
            }
        )
    }

    /**
     * Needed because configure turns off automatic in-app messages, so they appear only when a
     * caller passes an activity here.
     */
    fun showInAppMessages(activity: Activity) {
        purchases.showInAppMessagesIfNeeded(activity)
    }

    companion object Factory {

        /**
         * Sets INFO logging before configuring, reads the API key from a string resource, and
         * disables automatic in-app messages.
         */
        @Throws(MalformedURLException::class)
        fun configure(context: Context): Purchases {
            // Setup the RevenueCat instance
            Purchases.logLevel = LogLevel.INFO
            val apiKey = context.getString(R.string.revenue_cat_api_key)
            return Purchases.configure(
                PurchasesConfiguration.Builder(context, apiKey)
                    .showInAppMessagesAutomatically(false)
                    .build()
            )
        }
    }
}
