// Stand-in for RevenueCat's Purchases SDK (billing): there is no store or RevenueCat server here,
// so it answers unpaid. The customer has no entitlement (delivered to the updated-customer-info
// listener as soon as it is set, so nothing waits for it), a purchase ends as a failed store
// transaction, restore finds nothing. The offerings are the ones the stand-in is given through
// [Purchases.offerings] (none until then).
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.GoogleReplacementMode
import com.revenuecat.purchases.models.StoreTransaction

class Purchases private constructor() {

    /** The store's catalog as this stand-in is configured with it; empty by default. */
    var offerings: Offerings = Offerings(current = null, all = emptyMap())

    internal val customerInfo = CustomerInfo(EntitlementInfos(emptyMap()))

    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null
        set(value) {
            field = value
            value?.onReceived(customerInfo)
        }

    /** No store, so there are no in-app messages to show. */
    fun showInAppMessagesIfNeeded(activity: Activity) {}

    companion object {
        @JvmStatic
        var logLevel: LogLevel = LogLevel.INFO

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases = Purchases()
    }
}

enum class LogLevel { INFO }

enum class CacheFetchPolicy {
    FETCH_CURRENT,
    CACHED_OR_FETCHED;

    companion object {
        fun default(): CacheFetchPolicy = CACHED_OR_FETCHED
    }
}

class PurchasesConfiguration private constructor(val apiKey: String) {
    class Builder(context: Context, private val apiKey: String) {
        fun showInAppMessagesAutomatically(show: Boolean): Builder = this

        fun build(): PurchasesConfiguration = PurchasesConfiguration(apiKey)
    }
}

class PurchaseParams private constructor(val packageToPurchase: Package, val oldProductId: String?) {
    class Builder(activity: Activity, private val packageToPurchase: Package) {
        private var oldProductId: String? = null

        fun googleReplacementMode(mode: GoogleReplacementMode): Builder = this

        fun oldProductId(productId: String): Builder = apply { oldProductId = productId }

        fun build(): PurchaseParams = PurchaseParams(packageToPurchase, oldProductId)
    }
}

class PurchaseResult(val storeTransaction: StoreTransaction, val customerInfo: CustomerInfo)

enum class PurchasesErrorCode(val description: String) {
    PurchaseNotAllowedError("The device or user is not allowed to make the purchase.")
}

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String get() = code.description
}

open class PurchasesException(val error: PurchasesError) : Exception(error.message + (error.underlyingErrorMessage?.let { " $it" } ?: ""))

class PurchasesTransactionException(error: PurchasesError, val userCancelled: Boolean) : PurchasesException(error)

suspend fun Purchases.awaitOfferings(): Offerings = offerings

suspend fun Purchases.awaitCustomerInfo(fetchPolicy: CacheFetchPolicy = CacheFetchPolicy.default()): CustomerInfo = customerInfo

/** No store here: every purchase fails as a store transaction the user did not cancel. */
suspend fun Purchases.awaitPurchase(purchaseParams: PurchaseParams): PurchaseResult =
    throw PurchasesTransactionException(
        PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "No store in this build."),
        userCancelled = false,
    )

/** Nothing was bought, so restore succeeds with the customer as is: no entitlement. */
fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (CustomerInfo) -> Unit) {
    onSuccess(customerInfo)
}
