package app.purchase.plan

import android.app.Activity
import app.entity.EntityId
import app.strings.PlanStrings
import app.ui.UiText
import com.revenuecat.purchases.models.StoreTransaction
import java.math.BigDecimal

/** Represents a premium plan in both subscription and lifetime forms. */
abstract class Plan(
    id: ProductId,
    val isActive: Boolean,
    val isFreeTrial: Boolean,
    val isRenewable: Boolean,
) : EntityId<ProductId>(id) {

    abstract val title: String

    // e.g. "$4.99" or "€3.95"
    abstract val formattedPrice: String

    // e.g. 4.99 or 3.95
    abstract val rawPrice: BigDecimal?

    // e.g. BigDecimal("4.99") or BigDecimal("3.95")
    abstract val priceAmount: BigDecimal

    // e.g. "USD" or "EUR"
    abstract val currencyCode: String

    /** The currency symbol, e.g. `"$"` or `"€"`. */
    val currencySymbol: String by lazy { formattedPrice.replace("[0-9,\\s.]".toRegex(), "") }

    /** `null` if [isLifetime]. */
    abstract val durationMonths: Int?

    /** Whether this plan grants lifetime premium access. */
    val isLifetime: Boolean get() = durationMonths == null

    /** Whether this plan is a timed subscription plan. */
    val isSubscription: Boolean get() = durationMonths != null

    /** Localized clarifier that describes how long the plan lasts, suitable for interpolation. */
    val billingPeriod: UiText
        get() {
            // Only 1, 3, 6 and 12 months are valid subscription lengths. Any other non-null value
            // throws, and null yields the lifetime text.
            val months = durationMonths
            return when (months) {
                1, 3, 6, 12 -> UiText.Resource(PlanStrings.Subscription, months)
                else -> {
                    if (!isLifetime) {
                        throw IllegalArgumentException("Invalid durationMonths: $months")
                    }
                    UiText.Resource(PlanStrings.Lifetime)
                }
            }
        }

    /**
     * Returns `true` if this and [other] represent semantically different plans.
     */
    fun isDifferentFrom(other: Plan?): Boolean {
        if (other == null) {
            return true
        }
        // Subscriptions are compared by duration only, so two plans of equal length with different
        // ids count as the same. Two lifetime plans are never different from each other.
        return when {
            isSubscription -> other.isLifetime || durationMonths != other.durationMonths
            isLifetime -> other.isSubscription
            else -> id != other.id
        }
    }

    /** Purchases subscription or non-consumable (life time) for this plan. */
    abstract suspend fun purchase(activity: Activity): StoreTransaction
}
