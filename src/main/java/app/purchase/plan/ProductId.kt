package app.purchase.plan

import app.entity.SubscriptionOption
import com.revenuecat.purchases.EntitlementInfo

/**
 * Represents a product ID.
 *
 * The ID can be the concatenation of both the product ID and an optional plan ID in format
 * `productId:planId`.
 */
class ProductId : SubscriptionOption {
    constructor(value: String) : super(value)
    /**
     * When a plan identifier is present, the value becomes "productId:planId", for example
     * "premium:monthly". Otherwise it is the bare product identifier.
     */
    constructor(entitlementInfo: EntitlementInfo) : this(
        value = entitlementInfo.productPlanIdentifier?.let {
            entitlementInfo.productIdentifier + ':' + it
        } ?: entitlementInfo.productIdentifier,
    )
}
