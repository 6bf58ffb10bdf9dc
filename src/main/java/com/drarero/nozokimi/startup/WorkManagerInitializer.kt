/*
 * Initializes WorkManager by hand with a configuration whose worker factory comes from Hilt, then
 * returns the WorkManager instance.
 */
package com.drarero.nozokimi.startup

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import javax.inject.Inject

class WorkManagerInitializer :
  Initializer<WorkManager>,
  Configuration.Provider {
  @Inject
  lateinit var workerFactory: HiltWorkerFactory

  override fun create(context: Context): WorkManager {
    // Injection has to come first, because workManagerConfiguration reads the lateinit
    // workerFactory, which throws if it is read before inject.
    WorkManagerEntryPoint.accessor
      .getEntryPoint(context)
      .inject(this)
    val workManager = WorkManager
    workManager.initialize(
      context,
      workManagerConfiguration,
    )
    return workManager.getInstance(context)
  }

  /**
   * A new configuration is built on every read, each time with the injected factory.
   */
  override val workManagerConfiguration: Configuration
    get() = Configuration
      .Builder()
      .setWorkerFactory(workerFactory)
      .build()

  override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
    DependencyGraphInitializer::class.java,
  )
}
