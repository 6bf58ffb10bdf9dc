/*
 * Exposes a RevenueCat package's store product id as a ProductId.
 */
package app.purchase.plan

import com.revenuecat.purchases.Package

internal val Package.productId get() = ProductId(product.id)
