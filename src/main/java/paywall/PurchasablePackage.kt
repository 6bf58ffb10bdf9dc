package paywall

import android.app.Activity
import app.billing.PurchaseManager
import app.purchase.plan.Plan
import app.purchase.plan.toProductId
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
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
) : Plan(pkg.toProductId(), status, content, duration) {

    private val revenueCatClient = revenueCatClient

    private val introPrice = type

    private val ioDispatcher = ioDispatcher

    override fun getPriceAmount(): BigDecimal {
        // amountMicros is millionths of the currency unit, so 4_990_000 becomes 4.99. Dividing by
        // a power of ten always terminates, so no rounding mode is needed.
        return BigDecimal(pkg.product.price.amountMicros).divide(BigDecimal(1_000_000))
    }

    override fun getTitle(): String {
        return pkg.product.description
    }

    override fun getDurationMonths(): Int? {
        return when (pkg.product.period?.iso8601) {
            "P1M" -> 1
            "P3M" -> 3
            "P6M" -> 6
            "P1Y" -> 12
            else -> {
                // Any period other than the four above throws IllegalArgumentException unless the
                // package is lifetime, so a weekly package fails here.
                require(pkg.packageType == PackageType.LIFETIME) { "Invalid period." }
                null // Lifetime packages do not have a defined duration
            }
        }
    }

    override fun getFormattedPrice(): String {
        return pkg.product.price.formatted
    }

    override fun getRawPrice(): BigDecimal? {
        return introPrice
    }

    override fun getCurrencyCode(): String {
        return pkg.presentedOfferingContext.offeringIdentifier
    }

    override suspend fun purchase(activity: Activity): Any? {
        // The purchase call always runs on ioDispatcher, whatever the caller's context.
        return withContext(ioDispatcher) {
            revenueCatClient.purchase(activity, pkg)
        }
    }
}
