/*
 * Carries each input of the LINE talk screen to the view model; the data classes hold the message,
 * id, address or file path it concerns.
 */
package com.drarero.nozokimi.ui.line.talk

import app.line.binding.Identifiable

/**
 * User inputs from the LINE talk screen, handled by LineTalkViewModel.onAction.
 */
sealed interface TalkAction {
    data object Launch : TalkAction
    data class DeleteMessage(val message: Identifiable) : TalkAction
    /**
     * neverShow comes from the confirm-delete dialog's choice.
     */
    data class ConfirmDelete(val id: Long, val neverShow: Boolean) : TalkAction
    data object SuggestPremium : TalkAction
    data class OpenWebLink(val url: String) : TalkAction
    data class ShowBinding(val message: Identifiable) : TalkAction
    data class OpenNoteZoom(val filePath: String) : TalkAction
    data class OpenVoicePlayer(val filePath: String) : TalkAction
    data object Premium : TalkAction
}
