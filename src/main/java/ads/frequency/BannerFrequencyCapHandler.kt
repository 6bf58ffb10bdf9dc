/*
 * Records an impression in the history whenever a banner ad opens, then passes the event to the
 * parent listener.
 */
package ads.frequency

import ads.ImpressionHistory
import ads.listener.BannerAdListener

class BannerFrequencyCapHandler(
    private val bannerFrequencyCapManager: ImpressionHistory
) : BannerAdListener() {

    override fun onAdOpened() {
        bannerFrequencyCapManager.recordImpression()
        super.onAdOpened()
    }
}
