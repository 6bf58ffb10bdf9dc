/*
 * Looks up a Hilt entry point on the singleton component during App Startup and throws the result
 * away. Initializers that list this class in dependencies() therefore run only after that lookup
 * has succeeded. The lookup goes through one shared accessor held in a companion object, which
 * resolves the application context first.
 */
package com.drarero.nozokimi.startup

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.EntryPointAccessors

class DependencyGraphInitializer : Initializer<Unit> {
  override fun create(context: Context) {
    initialize(context)
  }

  fun initialize(context: Context) {
    // エントリポイントを取得するだけで、戻り値は使わない
    DependencyGraphEntryPoint.accessor
      .getEntryPoint(context)
  }

  override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()

  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface DependencyGraphEntryPoint {
    companion object {
      val accessor =
        DependencyGraphEntryPoint.DependencyGraphAccessor.Companion
          .instance
    }

    class DependencyGraphAccessor private constructor() {
      fun getEntryPoint(
        context: Context,
      ): DependencyGraphEntryPoint {
        // A null application context stops startup here with an IllegalStateException that has no
        // message.
        val appContext = context.applicationContext ?: throw IllegalStateException()
        return EntryPointAccessors.fromApplication(
          appContext,
          DependencyGraphEntryPoint::class.java,
        )
      }

      companion object {
        val instance = DependencyGraphAccessor()
      }
    }
  }
}
