/*
 * Starts two ad SDKs one after the other: the Google Mobile Ads SDK, whose completion callback
 * logs each mediation adapter's state through Timber, and FiveAd, set up with an app ID read from
 * a string resource. dependencies() makes App Startup run this after Firebase and Timber.
 */
package com.drarero.nozokimi.startup

import android.content.Context
import androidx.startup.Initializer
import com.five_corp.ad.FiveAd
import com.five_corp.ad.FiveAdConfig
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.drarero.nozokimi.R
import timber.log.Timber

/**
 * Mobile Ads SDKとFiveAdの初期化を行うInitializer
 *
 * 依存関係:
 * - FirebaseInitializer
 * - TimberInitializer: ロギング機能が必要
 */
class MobileAdsInitializer : Initializer<Unit> {
  override fun create(context: Context) {
    initialize(context)
  }

  fun initialize(context: Context) {
    initializeMobileAds(context)
    initializeFiveAd(context)
  }

  private fun initializeMobileAds(context: Context) {
    // initialize returns before the adapters finish, and the lambda runs later with the status of
    // all adapters.
    MobileAds.initialize(context) { initializationStatus ->
      logAdapterStatuses(initializationStatus)
    }
  }

  private fun logAdapterStatuses(initializationStatus: InitializationStatus) {
    val statusMap = initializationStatus.adapterStatusMap
    for (adapterClass in statusMap.keys) {
      // The map lookup gives a nullable value, hence the safe calls; a missing entry logs "null"
      // for both description and latency.
      val status = statusMap[adapterClass]
      Timber.d(
        "Adapter name: $adapterClass, " +
          "Description: ${status?.description}, " +
          "Latency: ${status?.latency}"
      )
    }
  }

  private fun initializeFiveAd(context: Context) {
    val fiveAppId = context.getString(R.string.five_app_id)
    // Test mode is off, and ads are configured to start with sound disabled.
    val config = FiveAdConfig(fiveAppId).apply {
      isTest = false
      enableSoundByDefault(false)
    }
    FiveAd.initialize(context, config)
  }

  /**
   * TimberInitializer sets up the same Timber that logAdapterStatuses writes to, so it has to
   * run first.
   */
  override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
    FirebaseInitializer::class.java,
    TimberInitializer::class.java,
  )
}
