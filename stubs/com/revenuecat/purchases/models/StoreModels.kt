// Stand-in for RevenueCat's store models (see ../Purchases.kt): plain values.
package com.revenuecat.purchases.models

interface StoreProduct {
    val id: String
    val price: Price
    val description: String
    val period: Period?
}

class GoogleStoreProduct(
    override val id: String,
    override val price: Price,
    override val description: String,
    override val period: Period?,
) : StoreProduct

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

/** A billing period as an ISO 8601 duration, e.g. "P1M". */
class Period(val iso8601: String)

class StoreTransaction(val orderId: String?)

enum class GoogleReplacementMode { WITHOUT_PRORATION }
