/*
 * Passes setup of the RevenueCat Purchases instance to PurchaseManager.Factory.configure and
 * exposes the result to App Startup, after Timber has been planted.
 */
package com.drarero.nozokimi.startup

import android.content.Context
import androidx.startup.Initializer
import com.revenuecat.purchases.Purchases

class RevenueCatInitializer : Initializer<Purchases> {
  override fun create(context: Context): Purchases = app.billing.PurchaseManager.Factory
      .configure(context)

  override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
    TimberInitializer::class.java,
  )
}
