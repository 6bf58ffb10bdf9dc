/*
 * Lists the user events the chat list screen can emit: row taps and long taps, ad and promotion
 * taps, and bulk or per-chat delete and mark-as-read.
 */
package chat.linetalk

import app.line.notification.ChatId
import ui.listitem.ListItem

sealed interface ChatListAction {
  data class LineUserClick(val chatId: ChatId) : ChatListAction
  data class LineUserLongClick(val userItem: ListItem.UserItem) : ChatListAction
  data object OfferWallPromotionClick : ChatListAction
  data object FabClick: ChatListAction
  data object FabHideAdsClick: ChatListAction
  data object DeleteAllClick: ChatListAction
  data object MarkAsReadAllClick: ChatListAction
  data object CloseAdClick: ChatListAction
  /**
   * The title may be null and is carried along with the chat id.
   */
  data class DeleteClick(val chatId: ChatId, val title: String?) : ChatListAction
  data class MarkAsReadClick(val chatId: ChatId, val title: String?) : ChatListAction
}
