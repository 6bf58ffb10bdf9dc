package app.state

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Loads a native ad for an ad unit (a string resource id), or null when none came in time.
 */
interface NativeAdSource {
    suspend fun fetch(adResId: Int, timeout: Long): NativeAd?
}
