/*
 * Provides a Hilt member-injection hook for WorkManagerInitializer. It is reached through one
 * shared accessor that resolves the application context and fetches this entry point from the
 * singleton component.
 */
package com.drarero.nozokimi.startup

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.EntryPointAccessors

@EntryPoint
@InstallIn(SingletonComponent::class)
interface WorkManagerEntryPoint {
  companion object {
    val accessor = WorkManagerAccessor.instance
  }

  fun inject(workManagerInitializer: WorkManagerInitializer)

  class WorkManagerAccessor private constructor() {
    fun getEntryPoint(
      context: Context,
    ): WorkManagerEntryPoint {
      val appContext = context.applicationContext ?: throw IllegalStateException()
      return EntryPointAccessors.fromApplication(
        appContext,
        WorkManagerEntryPoint::class.java,
      )
    }

    companion object {
      val instance = WorkManagerAccessor()
    }
  }
}
