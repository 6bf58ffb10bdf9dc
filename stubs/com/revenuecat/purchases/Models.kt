// Stand-in for RevenueCat's customer and catalog models (see Purchases.kt): plain values.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct
import java.util.Date

class CustomerInfo(val entitlements: EntitlementInfos) {
    override fun toString() = "CustomerInfo(active=${entitlements.active.keys})"
}

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }

    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val periodType: PeriodType,
    val productIdentifier: String,
    val productPlanIdentifier: String?,
    val originalPurchaseDate: Date,
    val latestPurchaseDate: Date,
    val expirationDate: Date?,
)

enum class PeriodType { NORMAL, TRIAL }

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    fun getOffering(identifier: String): Offering? = all[identifier]
}

class Offering(val identifier: String, val availablePackages: List<Package>)

enum class PackageType { MONTHLY, THREE_MONTH, SIX_MONTH, ANNUAL, LIFETIME }

class PresentedOfferingContext(val offeringIdentifier: String)

class Package(
    val identifier: String,
    val packageType: PackageType,
    val product: StoreProduct,
    val presentedOfferingContext: PresentedOfferingContext,
)
