/*
 * Adapts one RevenueCat Package into a Plan, deriving price, title, duration and formatted price
 * from the package's store product on every read. Purchases are handed to the purchase manager on
 * the IO dispatcher. The status, content and duration flags go straight to the Plan constructor,
 * and type is kept only to be returned as rawPrice.
 */
package paywall

import android.app.Activity
import app.billing.PurchaseManager
import app.purchase.plan.Plan
import app.purchase.plan.productId
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.StoreTransaction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.math.BigDecimal

class PurchasablePackage(
    private val pkg: Package,
    status: Boolean,
    content: Boolean,
    duration: Boolean,
    type: BigDecimal?,
    revenueCatClient: PurchaseManager,
    ioDispatcher: CoroutineDispatcher,
) : Plan(pkg.productId, status, content, duration) {

    private val revenueCatClient = revenueCatClient

    private val introPrice = type

    private val ioDispatcher = ioDispatcher

    /**
     * Recomputed on each read from micros, e.g. 2990000 becomes 2.99.
     */
    override val priceAmount: BigDecimal get() {
        return BigDecimal(pkg.product.price.amountMicros).divide(BigDecimal(1_000_000))
    }

    override val title: String get() {
        return pkg.product.description
    }

    /**
     * Maps the ISO 8601 billing period to months; any other or missing period is accepted only for
     * LIFETIME packages, otherwise require throws IllegalArgumentException with "Invalid period."
     */
    override val durationMonths: Int? get() {
        return when (pkg.product.period?.iso8601) {
            "P1M" -> 1
            "P3M" -> 3
            "P6M" -> 6
            "P1Y" -> 12
            else -> {
                require(pkg.packageType == PackageType.LIFETIME) { "Invalid period." }
                null // Lifetime packages do not have a defined duration
            }
        }
    }

    override val formattedPrice: String get() {
        return pkg.product.price.formatted
    }

    /**
     * Returns the type value supplied by the repository, not this package's own price.
     */
    override val rawPrice: BigDecimal? get() {
        return introPrice
    }

    override val currencyCode: String get() {
        return pkg.presentedOfferingContext.offeringIdentifier
    }

    /**
     * The purchase call runs on ioDispatcher; its StoreTransaction, or any exception it throws,
     * passes back to the caller.
     */
    override suspend fun purchase(activity: Activity): StoreTransaction {
        return withContext(ioDispatcher) {
            revenueCatClient.purchase(activity, pkg)
        }
    }
}
