/*
 * Models the kinds of feed entries as subclasses of one sealed type: chat messages, native ads and
 * a single offer-wall entry.
 */
package app.feed

import android.graphics.Bitmap
import app.line.notification.ChatId
import com.google.android.gms.ads.nativead.NativeAd

sealed class FeedItem {
    data class MessageItem(
        val id: Long,
        val time: Long,
        val chatId: ChatId,
        val title: String?,
        val body: String?,
        val unreadCount: Long,
        val icon: Bitmap?
    ) : FeedItem()

    data class NativeAdItem(
        val nativeAd: NativeAd
    ) : FeedItem()

    data object SkyfallOfferWallItem : FeedItem()
}
