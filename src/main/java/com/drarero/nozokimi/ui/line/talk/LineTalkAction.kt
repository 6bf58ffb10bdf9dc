package com.drarero.nozokimi.ui.line.talk

import app.line.binding.StampBindingModel
import app.line.binding.TextBindingModel
import app.line.notification.ChatId

/**
 * One-shot requests from the talk screen. Because it is sealed, a when over it must handle every
 * case.
 */
sealed interface LineTalkAction {
    data class MoveToThumbnail(val filePath: String) : LineTalkAction
    data class MoveToVoicePlayer(val filePath: String) : LineTalkAction
    data class OpenWebLink(val url: String) : LineTalkAction
    data object Finish : LineTalkAction

    data object ShowPermissionSnackbar : LineTalkAction
    data object LaunchPermission : LineTalkAction

    data object ShowSuggestPremiumToast : LineTalkAction
    data class ShowNoteZoomedThumbnailDialog(val filePath: String) : LineTalkAction

    data object ShowStorageAccessPermissionDeniedSnackbar : LineTalkAction
    data object ShowStorageAccessPermissionDialog : LineTalkAction
    data object RequestStorageAccessPermission : LineTalkAction

    data object MoveToPremium : LineTalkAction

    /**
     * Carries the same ChatId that LaunchLine takes.
     */
    data class ShowConfirmLaunchDialog(val chatId: ChatId) : LineTalkAction
    data class ShowTextActionDialog(val messageBindingModel: TextBindingModel) : LineTalkAction
    data class ShowStampActionDialog(val messageBindingModel: StampBindingModel) : LineTalkAction

    data class LaunchLine(val chatId: ChatId) : LineTalkAction

    /**
     * Carries only the Long id of the entry, not its model.
     */
    data class ShowConfirmDeleteDialog(val id: Long) : LineTalkAction
}
