/*
 * Turns the callback-based Google Mobile Ads interstitial load into a suspending call.
 * getInterstitialAd takes a mutex and returns the stored ad or calls loadAd. loadAd suspends until
 * InterstitialLoadCallback resumes it with the loaded ad or with an exception.
 */
package ads

import android.app.Application
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.drarero.nozokimi.R
import logging.AppLogger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class InterstitialAdLoader(
    private val application: Application
) {

    private var interstitialAd: InterstitialAd? = null
    private val mutex = Mutex()

    /**
     * A second caller waits on the mutex until the first load ends. A load failure is thrown out
     * of withLock, which still releases the lock.
     */
    suspend fun getInterstitialAd(): InterstitialAd? = mutex.withLock {
        interstitialAd ?: loadAd()
    }

    private suspend fun loadAd(): InterstitialAd = suspendCoroutine { continuation ->
        InterstitialAd.load(
            application,
            application.getString(R.string.zoomed_thumbnail_interstitial),
            AdRequest.Builder().build(),
            InterstitialLoadCallback(continuation)
        )
    }

    private class InterstitialLoadCallback(
        private val continuation: Continuation<InterstitialAd>
    ) : InterstitialAdLoadCallback() {

        override fun onAdLoaded(p0: InterstitialAd) {
            super.onAdLoaded(p0)
            continuation.resume(p0)
        }

        override fun onAdFailedToLoad(p0: LoadAdError) {
            super.onAdFailedToLoad(p0)
            AppLogger.error(p0.message)
            // Callers receive a plain Throwable that carries only the error message, not the error
            // code.
            continuation.resumeWithException(Throwable(p0.message))
        }
    }
}
