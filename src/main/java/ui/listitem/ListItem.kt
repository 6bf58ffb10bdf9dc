/*
 * Defines the kinds of row a feed list can show: a native ad, a single offer-wall marker and a
 * user conversation row. The companion's fromDto turns each FeedItem case into its matching row.
 * UserItem computes its unread flag once and formats its time and count for display. UserItem's
 * equality and hashing cover every field it holds.
 */
package ui.listitem

import android.graphics.Bitmap
import app.feed.FeedItem
import app.format.DateFormatter
import app.line.notification.ChatId
import com.google.android.gms.ads.nativead.NativeAd

sealed class ListItem {
    /**
     * This data class compares rows through the held NativeAd's equals. destroy passes straight
     * through to the ad's own destroy.
     */
    data class NativeAdItem(val nativeAd: NativeAd) : ListItem() {
        fun destroy() {
            nativeAd.destroy()
        }
    }

    /**
     * There is only one instance, so every offer-wall row is equal to every other.
     */
    data object SkyfallOfferWallItem : ListItem()

    class UserItem(
        val time: Long,
        val chatId: ChatId,
        val title: String?,
        val body: String?,
        val unreadCount: Long,
        val icon: Bitmap?
    ) : ListItem() {

        /**
         * This is computed once, when the row is built. unreadCount cannot change, so the flag
         * stays consistent with it. A zero or negative count reads as not unread.
         */
        private val unread: Boolean = unreadCount > 0

        /** Whether there are unread messages */
        val isUnread: Boolean get() = unread

        /**
         * Format time of the message in an easy-to-read form.
         */
        fun formatTime(): String = DateFormatter.formatTimestamp(time)

        /** Format the unread message count. */
        fun formatUnreadCount(): String = unreadCount.toString()

        override fun toString(): String {
            return "UserItem(time=$time, chatId=$chatId, title=$title, body=$body, unreadCount=$unreadCount, icon=$icon)"
        }

        /**
         * All six fields take part, including the icon, which uses Bitmap's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserItem) return false

            if (time != other.time) return false
            if (chatId != other.chatId) return false
            if (title != other.title) return false
            if (body != other.body) return false
            if (unreadCount != other.unreadCount) return false
            if (icon != other.icon) return false

            return true
        }

        override fun hashCode(): Int {
            var result = time.hashCode()
            result = 31 * result + chatId.hashCode()
            // Null title, body and icon each contribute 0, matching equals, where two nulls count
            // as equal.
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (body?.hashCode() ?: 0)
            result = 31 * result + unreadCount.hashCode()
            result = 31 * result + (icon?.hashCode() ?: 0)
            return result
        }
    }

    companion object {
        fun fromDto(dto: FeedItem): ListItem {
            // This when has no else branch and still compiles only because these three cases cover
            // every FeedItem. Any new FeedItem case needs a branch here.
            return when (dto) {
                is FeedItem.MessageItem -> UserItem(
                    time = dto.time,
                    chatId = dto.chatId,
                    title = dto.title,
                    body = dto.body,
                    unreadCount = dto.unreadCount,
                    icon = dto.icon
                )

                is FeedItem.NativeAdItem -> NativeAdItem(dto.nativeAd)
                is FeedItem.SkyfallOfferWallItem -> SkyfallOfferWallItem
            }
        }
    }
}
