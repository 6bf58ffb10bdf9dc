/*
 * Serves native ads through NativeAdSource and keeps at most one loaded ad in memory, reusing it
 * while it is less than an hour old. fetch runs on the IO dispatcher under a mutex, so concurrent
 * callers take turns: each one either gets the cached ad or starts a single AdLoader request. The
 * load callbacks store an ad in cachedAd only when its body is non-empty. An impression clears the
 * cache and starts a background reload that refills it.
 */
package app.nativead

import android.app.Application
import logging.AppLogger
import app.state.NativeAdSource
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class NativeAdCache(
    private val application: Application,
    private val ioDispatcher: CoroutineDispatcher
) : NativeAdSource {
    private data class CachedAd(val nativeAd: NativeAd, val timestamp: Long)
    private var cachedAd: CachedAd? = null

    private val mutex = Mutex()

    override suspend fun fetch(adResId: Int, timeout: Long): NativeAd? = withContext(ioDispatcher) {
        mutex.withLock {
            val now = System.currentTimeMillis()

            // Example: an ad cached at 1,000 and fetched at 3,601,000 is 3,600,000 ms old, which
            // is not below the limit, so a new load starts.
            if (cachedAd != null && (now - cachedAd!!.timestamp) < CacheExpirationTime) {
                cachedAd?.nativeAd
            } else {
                // The load runs while the mutex is held, so other fetch calls wait up to timeout
                // for it to finish.
                loadNativeAd(adResId, timeout)
            }
        }
    }

    companion object {
        // A cached ad is reused for at most one hour
        private const val CacheExpirationTime = 3_600_000L
    }

    private suspend fun loadNativeAd(adResId: Int, timeout: Long): NativeAd? {
        // If no callback resumes within timeout milliseconds, the result is null.
        return withTimeoutOrNull(timeout) {
            suspendCancellableCoroutine<NativeAd?> { cont ->
                val adLoader = AdLoader.Builder(application, application.getString(adResId))
                    .forNativeAd { nativeAd ->
                        val body = nativeAd.body
                        if (!body.isNullOrEmpty()) {
                            // A callback that arrives after the timeout still fills the cache, but
                            // the isActive check stops it from resuming the finished continuation.
                            cachedAd = CachedAd(nativeAd, System.currentTimeMillis())
                            AppLogger.timber.i("Cache is filled.")
                            if (cont.isActive) cont.resume(nativeAd)
                        } else if (cont.isActive) {
                            AppLogger.timber.w("NativeAd body is null or empty by: ${nativeAd.advertiser}")
                            cont.resume(null)
                        }
                    }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            super.onAdFailedToLoad(error)
                            if (cont.isActive) {
                                AppLogger.timber.w("onAdFailedToLoad: ${error.message}")
                                // A failure returns null and leaves any older cached ad in place.
                                cont.resume(null)
                            }
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                            // Clearing the shown ad means the next fetch will not hand it out
                            // again.
                            cachedAd = null
                            AppLogger.timber.i("Cache is cleared.")
                            // Preload the next ad in the background once the current one was shown
                            CoroutineScope(ioDispatcher).launch {
                                try {
                                    // The reload's return value is dropped, so its ad reaches
                                    // callers only through cachedAd.
                                    loadNativeAd(adResId, timeout)
                                } catch (e: Throwable) {
                                    AppLogger.timber.e(e)
                                }
                            }
                        }
                    })
                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                    .build()
                adLoader.loadAd(AdRequest.Builder().build())
            }
        }
    }
}
