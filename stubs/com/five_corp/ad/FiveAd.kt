// Stand-in for the Five ad SDK: initialisation only records that it ran; no ad is served here.
package com.five_corp.ad

import android.content.Context

class FiveAdConfig(val appId: String) {
    @JvmField
    var isTest: Boolean = false
    private var soundByDefault = true

    fun enableSoundByDefault(enable: Boolean) {
        soundByDefault = enable
    }
}

object FiveAd {
    @Volatile
    var isInitialized: Boolean = false
        private set

    @JvmStatic
    fun initialize(context: Context, config: FiveAdConfig) {
        isInitialized = true
    }
}
