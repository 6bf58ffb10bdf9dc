/*
 * Configures the shared Firebase Remote Config instance with default settings and in-app defaults
 * from an XML resource. It then starts one fetch-and-activate and returns the instance at once,
 * without waiting for the fetch.
 */
package com.drarero.nozokimi.startup

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.drarero.nozokimi.R
import timber.log.Timber

/**
 * Firebase Remote Configの初期化を行うInitializer
 *
 * 依存関係:
 * - FirebaseInitializer: Firebase関連の初期化が必要
 * - TimberInitializer: ロギング機能が必要
 */
class RemoteConfigInitializer : Initializer<com.google.firebase.remoteconfig.FirebaseRemoteConfig> {
  override fun create(context: Context): com.google.firebase.remoteconfig.FirebaseRemoteConfig {
    val remoteConfig = Firebase.remoteConfig

    // settings is a property initializer, so it is already built when create() runs, even though
    // it is declared further down.
    remoteConfig.setConfigSettingsAsync(settings)
    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    // The listener only logs whether the task succeeded; a failed fetch leaves the values that
    // were already active, or the XML defaults, in place.
    remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
      logFetchResult(task)
    }
    return remoteConfig
  }

  private val settings = com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder()
      .build()

  private fun logFetchResult(task: com.google.android.gms.tasks.Task<Boolean>) {
    Timber.d("RemoteConfig fetchAndActivate success. ${task.isSuccessful}")
  }

  override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
    FirebaseInitializer::class.java,
    TimberInitializer::class.java,
  )
}
