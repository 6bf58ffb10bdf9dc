/*
 * One-shot effects the talk screen reacts to: dialogs, navigation, toasts and link opening, each
 * carrying only the data it needs.
 */
package com.drarero.nozokimi.ui.twitter.talk

import model.MessageItem

sealed interface TalkEffect {
    data object ShowConfirmLaunchDialog: TalkEffect
    data object LaunchTwitter: TalkEffect
    data object Finish : TalkEffect
    data object ShowSuggestPremiumToast : TalkEffect
    data object MoveToPremium : TalkEffect
    /**
     * Carries only the message id, not the whole message.
     */
    data class ShowConfirmDeleteDialog(val id: Long) : TalkEffect
    data class ShowActionDialog(val messageBindingModel: MessageItem) : TalkEffect
    data class OpenWebLink(val url: String) : TalkEffect
}
