/*
 * Turns stored recent messages into feed items, joining each with its icon and group talk info by
 * chat id, then optionally inserting a native ad and an offer wall entry.
 */
package app.linemessage

import app.feed.FeedItem
import app.line.notification.LineMessageInfo
import app.line.notification.LineRecentMessage
import app.line.notification.MediaItem
import com.google.android.gms.ads.nativead.NativeAd

object RecentMessageMapper {
    fun toRecentMessage(
        recentMessage: LineRecentMessage,
        mediaItem: MediaItem?,
        lineMessageInfo: LineMessageInfo?,
    ): FeedItem = FeedItem.MessageItem(
        recentMessage.id,
        recentMessage.time,
        recentMessage.chatId,
        lineMessageInfo?.groupTitle ?: lineMessageInfo?.title ?: recentMessage.title,
        recentMessage.body,
        recentMessage.unreadCount,
        mediaItem?.bitmap,
    )

    fun buildItems(
        recentMessageList: List<LineRecentMessage>,
        iconList: List<MediaItem>,
        lineTalkList: List<LineMessageInfo>,
        ad: NativeAd?,
        adPosition: Int,
        showOfferWall: Boolean,
    ): MutableList<FeedItem> {
        val messageItems = recentMessageList
            .map { rawItem ->
                val icon = iconList.find { it.chatId == rawItem.chatId }
                // Only group chats can match; for other chats the info is null, so the title falls
                // back from groupTitle to title to the message's own title.
                val groupLineTalk = lineTalkList.find { lineTalkInfo ->
                    lineTalkInfo.chatId.isGroup && lineTalkInfo.chatId == rawItem.chatId
                }
                toRecentMessage(rawItem, icon, groupLineTalk)
            }
            .toMutableList()
        if (recentMessageList.isNotEmpty()) {
            // Clamps to the end: with 3 messages and position 10, the ad lands at index 3.
            val index = adPosition.coerceAtMost(recentMessageList.size)
            if (ad != null) {
                messageItems.add(index, FeedItem.NativeAdItem(ad))
            }
        }
        if (recentMessageList.isNotEmpty()) {
            if (showOfferWall) {
                // Inserted after the ad, so an ad at index 2 moves to index 3; an empty message
                // list gets neither entry.
                messageItems.add(0, FeedItem.SkyfallOfferWallItem)
            }
        }
        return messageItems
    }
}
