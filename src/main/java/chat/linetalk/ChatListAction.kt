package chat.linetalk

import app.line.notification.ChatId
import ui.listitem.ListItem

/**
 * Sealed, so a when over these actions must handle every case.
 */
sealed interface ChatListAction {
  data class OnLineUserClick(val chatId: ChatId) : ChatListAction
  /**
   * Unlike a plain click, a long click carries the whole UserItem rather than only its ChatId.
   */
  data class OnLineUserLongClick(val userItem: ListItem.UserItem) : ChatListAction
  data object OnOfferWallPromotionClick : ChatListAction
  data object OnFabClick: ChatListAction
  data object OnFabHideAdsClick: ChatListAction
  data object OnDeleteAllClick: ChatListAction
  data object OnMarkAsReadAllClick: ChatListAction
  data object OnCloseAdClick: ChatListAction
  data class OnDeleteClick(val chatId: ChatId, val title: String?) : ChatListAction
  data class OnMarkAsReadClick(val chatId: ChatId, val title: String?) : ChatListAction
}
