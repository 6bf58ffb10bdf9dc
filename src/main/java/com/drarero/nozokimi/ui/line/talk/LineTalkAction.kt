/*
 * Lists the one-shot commands the talk screen can react to. As a sealed interface, a when over
 * these actions can be exhaustive without an else branch. Entries with data carry only what the
 * handler needs: a file path, a URL, a chat id, a message model or a numeric id.
 */
package com.drarero.nozokimi.ui.line.talk

import app.line.binding.StampBindingModel
import app.line.binding.TextBindingModel
import app.line.notification.ChatId

sealed interface LineTalkAction {
    data class MoveToThumbnailAction(val filePath: String) : LineTalkAction
    data class MoveToVoicePlayerAction(val filePath: String) : LineTalkAction
    data class OpenWebLinkAction(val url: String) : LineTalkAction
    /**
     * Data objects have no fields, so every emission of one is equal to the last. Any
     * deduplication of equal values would drop a repeat.
     */
    data object FinishAction : LineTalkAction

    data object ShowPermissionSnackbarAction : LineTalkAction
    data object LaunchPermissionAction : LineTalkAction

    data object ShowSuggestPremiumToastAction : LineTalkAction
    data class ShowNoteZoomedThumbnailDialogAction(val filePath: String) : LineTalkAction

    data object ShowStorageAccessPermissionDeniedSnackbarAction : LineTalkAction
    data object ShowStorageAccessPermissionDialogAction : LineTalkAction
    data object RequestStorageAccessPermissionAction : LineTalkAction

    data object MoveToPremiumAction : LineTalkAction

    data class ShowConfirmLaunchDialogAction(val chatId: ChatId) : LineTalkAction
    /**
     * Carries the full text model rather than its id, so the dialog can act without looking the
     * message up again.
     */
    data class ShowTextActionDialogAction(val messageBindingModel: TextBindingModel) : LineTalkAction
    data class ShowStampActionDialogAction(val messageBindingModel: StampBindingModel) : LineTalkAction

    data class LaunchLineAction(val chatId: ChatId) : LineTalkAction

    /**
     * Only the numeric id travels with this action, so the handler has to resolve what it refers
     * to.
     */
    data class ShowConfirmDeleteDialogAction(val id: Long) : LineTalkAction
}
