package app.purchase.plan

import com.revenuecat.purchases.PeriodType
import java.util.Date

/** Represents a subscription. */
class SubscribingPlan(
    val premiumPlanId: ProductId,
    /** The date the premiumPlanId was originally purchased. */
    val originalPurchaseDate: Date,
    /** The date of the latest purchase or renewal. */
    val latestPurchaseDate: Date,
    /** The expiration date of latest purchaseDate, or null if it's a lifetime entitlement. */
    val expirationDate: Date?,
    val periodType: PeriodType,
) {

    /** `true` if the period type is [PeriodType.NORMAL]. */
    val isNormalPeriod: Boolean = periodType == PeriodType.NORMAL

    /**
     * The plan type depends only on expirationDate: null means Lifetime, and any date means
     * Subscription.
     */
    val type = if (expirationDate == null) PlanType.Lifetime else PlanType.Subscription

    enum class PlanType { Subscription, Lifetime }

    /**
     * All five constructor values are compared. type and isNormalPeriod are derived from them, so
     * they are left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscribingPlan) return false

        if (premiumPlanId != other.premiumPlanId) return false
        if (originalPurchaseDate != other.originalPurchaseDate) return false
        if (latestPurchaseDate != other.latestPurchaseDate) return false
        if (expirationDate != other.expirationDate) return false
        if (periodType != other.periodType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = premiumPlanId.hashCode()
        result = 31 * result + originalPurchaseDate.hashCode()
        result = 31 * result + latestPurchaseDate.hashCode()
        // A null expirationDate, as with lifetime plans, contributes 0 to the hash.
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        result = 31 * result + periodType.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubscribingPlan(" +
            "premiumPlanId=$premiumPlanId, " +
            "originalPurchaseDate=$originalPurchaseDate, " +
            "latestPurchaseDate=$latestPurchaseDate, " +
            "expirationDate=$expirationDate, " +
            "periodType=$periodType" +
            ")"
    }
}
