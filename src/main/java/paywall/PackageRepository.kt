/*
 * Builds purchasable plans from RevenueCat offerings and reports premium state by combining the
 * purchase manager's flows with the auth event flow, running each flow on the injected IO
 * dispatcher. findAll reads the offerings again each time the entitlement flow emits and wraps
 * every Google Play package in a PurchasablePackage. observePlan and findPlan build on findAll,
 * while isPremium takes the first value of observePremium.
 */
package paywall

import app.billing.PurchaseManager
import app.auth.UserSession
import app.purchase.plan.PremiumPlanRepository
import app.purchase.plan.Plan
import app.purchase.plan.ProductId
import app.purchase.plan.productId
import app.util.collectToList
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.GoogleStoreProduct
import premium.PremiumOverride
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import signin.AuthManager
import java.math.BigDecimal

class PackageRepository(
    private val revenueCatClient: PurchaseManager,
    private val authClient: AuthManager,
    private val ioDispatcher: CoroutineDispatcher
) : PremiumPlanRepository {

    /**
     * Suspends until observePremium emits once, so the answer reflects the subscription, session
     * and override state at that moment.
     */
    override suspend fun isPremium(): Boolean =
        observePremium().first()

    override fun observePlan(): Flow<List<Plan>> {
        // Re-emits whenever either source emits; a session counts as authorized only when it is a
        // UserSession with a valid token, and then the list is empty, otherwise only packages
        // whose isActive is true pass.
        return combine(
            findAll(),
            authClient.authEventFlow
                .map { session -> (session as? UserSession)?.isTokenValid() ?: false }
        ) { packages, isAuthorized ->
            if (isAuthorized) emptyList()
            else packages.filter { it.isActive }
        }.flowOn(ioDispatcher)
    }

    override fun findAll(): Flow<List<PurchasablePackage>> {
        return revenueCatClient
            .observeEntitlements()
            .map { user ->
                val offerings = revenueCatClient.fetchOfferings()
                // Packages from every offering are merged, deduplicated by product id keeping the
                // first one seen, and limited to Google Play store products.
                val available = offerings.all.values
                    .flatMap { it.availablePackages }
                    .distinctBy { it.productId }
                    .filter { it.product is GoogleStoreProduct }
                // The current offering is the reference set; with no current offering it is empty,
                // so content and duration are false and type is null for every package.
                val fallbackPackages = offerings.current?.availablePackages.orEmpty()
                val subscribed = user.map { it.premiumPlanId }
                val introPrice =
                    fallbackPackages.find { it.packageType == PackageType.MONTHLY }?.toPriceValue()
                available.map { pkg ->
                    PurchasablePackage(
                        pkg = pkg,
                        status = subscribed.contains(pkg.productId),
                        content = fallbackPackages.any { it.productId == pkg.productId },
                        duration = fallbackPackages.selectMostExpensive() == pkg,
                        type = introPrice,
                        revenueCatClient = revenueCatClient,
                        ioDispatcher = ioDispatcher
                    )
                }
            }.flowOn(ioDispatcher)
    }

    /**
     * Converts micros to currency units; dividing by one million always gives a terminating
     * decimal, so divide without a scale does not throw.
     */
    private fun Package.toPriceValue(): BigDecimal =
        BigDecimal(product.price.amountMicros).divide(BigDecimal(1_000_000))

    /**
     * Lifetime packages are left out before comparing, and on equal prices maxByOrNull keeps the
     * first.
     */
    private fun List<Package>.selectMostExpensive(): Package? =
        this.filterNot { it.packageType == PackageType.LIFETIME }.maxByOrNull { it.toPriceValue() }

    /** First plan whose product id equals [id], or null if there is none. */
    override suspend fun findPlan(
        ensureEnabledDetectionOnCurrentSdkVersion: Boolean,
        id: ProductId
    ): Plan? = withContext(ioDispatcher) {
        findAll().collectToList().find { it.id == id }
    }

    /**
     * True when any of three holds: the purchase manager reports a subscription, a UserSession
     * with a valid token is present, or PremiumOverride is enabled; the override is read again on
     * each combined emission.
     */
    override fun observePremium(): Flow<Boolean> = combine(
        revenueCatClient.observeHasSubscription(),
        authClient.authEventFlow
            .map { session -> (session as? UserSession)?.isTokenValid() ?: false }
    ) { hasSubscription, isAuthorized -> hasSubscription || isAuthorized || PremiumOverride.isEnabled() }.flowOn(ioDispatcher)
}
