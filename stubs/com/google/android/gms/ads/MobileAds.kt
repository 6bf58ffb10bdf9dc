// Stand-in for Google Mobile Ads (play-services-ads): initialises with no mediation adapters, and
// every ad load answers "no fill" through the caller's failure callback, on the main thread. No
// network, no real ad.
package com.google.android.gms.ads

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // Calls the listener at once, on the caller's thread, with an empty adapter map. Google
        // Mobile Ads instead starts its adapters and reports each one's status when they are
        // ready.
        listener.onInitializationComplete(InitializationStatus(emptyMap()))
    }
}

internal fun postNoFill(onFailed: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).post { onFailed(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")) }
}

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

class AdRequest private constructor(val networkExtras: Map<Class<*>, Bundle>) {
    class Builder {
        private val extras = mutableMapOf<Class<*>, Bundle>()

        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle): Builder = apply { extras[adapterClass] = networkExtras }

        fun build(): AdRequest = AdRequest(extras.toMap())
    }

    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}

abstract class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) {}

    open fun onAdImpression() {}

    open fun onAdOpened() {}
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        /** Anchored adaptive banner: the full width, and a height that grows with it (50..90 dp). */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize =
            AdSize(width, (width * 0.15f).toInt().coerceIn(50, 90))
    }
}

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adListener: AdListener? = null
    private var adSize: AdSize? = null
    private var adUnitId: String? = null

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun setAdUnitId(unitId: String) {
        adUnitId = unitId
    }

    fun loadAd(request: AdRequest) = postNoFill { adListener?.onAdFailedToLoad(it) }

    fun pause() {}

    fun resume() {}

    fun destroy() {
        adListener = null
    }
}

/** Media of a native ad; never made here, since no ad is ever filled. */
interface MediaContent

class AdLoader private constructor(private val adListener: AdListener?) {

    fun loadAd(request: AdRequest) = postNoFill { adListener?.onAdFailedToLoad(it) }

    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null

        /**
         * The listener is dropped and never called. Google Mobile Ads hands it each loaded native
         * ad.
         */
        fun forNativeAd(listener: com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener): Builder = this

        fun withAdListener(listener: AdListener): Builder = apply { adListener = listener }

        fun withNativeAdOptions(options: com.google.android.gms.ads.nativead.NativeAdOptions): Builder = this

        fun build(): AdLoader = AdLoader(adListener)
    }
}
