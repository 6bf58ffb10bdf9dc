/*
 * User actions on the talk screen: launch, closing an ad, deleting, long-pressing a message and
 * tapping a link.
 */
package com.drarero.nozokimi.ui.twitter.talk

import model.MessageItem

sealed interface TalkEvent {
    data object OnLaunchClick : TalkEvent
    data object OnCloseAdClick : TalkEvent
    /**
     * Pairs the confirmed message id with the neverShow choice.
     */
    data class OnDeleteOkClick(val id: Long, val neverShow: Boolean) : TalkEvent
    data class OnMessageLongClick(val messageBindingModel: MessageItem) : TalkEvent
    data class OnTextLinkClick(val url: String) : TalkEvent
    data class OnDeleteMessageClick(val messageBindingModel: MessageItem) : TalkEvent
}
