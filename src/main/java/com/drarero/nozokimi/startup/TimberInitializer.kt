/*
 * Plants a CrashlyticsLogTree into Timber during App Startup; other initializers list this class
 * as a dependency so that their Timber calls reach that tree.
 */
package com.drarero.nozokimi.startup

import android.content.Context
import androidx.startup.Initializer
import app.CrashlyticsLogTree
import timber.log.Timber

class TimberInitializer : Initializer<Unit> {
  override fun create(context: Context) {
    initialize(context)
  }

  fun initialize(context: Context) {
    // Use CrashlyticsLogTree in all builds
    Timber.plant(CrashlyticsLogTree())
  }

  override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
}
