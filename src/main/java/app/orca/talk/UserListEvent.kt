package app.orca.talk

import app.notify.orca.OrcaThreadTag
import app.orca.talk.item.ItemViewModel
import app.orca.talk.item.OrcaTalkState

/**
 * What the Messenger list's view model asks of its screen (LINE's MainListAction). [Message] cases
 * are toasts; [Message.ShowLoading] is the close-ad toast, and [HideLoading] the premium promotion
 * that follows it.
 */
sealed interface UserListEvent {
    data class OpenTalk(val tag: OrcaThreadTag) : UserListEvent
    data class ShowList(val state: OrcaTalkState) : UserListEvent
    data class ShowDetail(val item: ItemViewModel) : UserListEvent
    data object HideLoading : UserListEvent

    sealed interface Message : UserListEvent {
        data object ShowLoading : Message
        data class MarkTagAsRead(val title: String) : Message
        data object MarkAllAsRead : Message
        data class DeleteTalk(val title: String) : Message
        data object DeleteAllTalks : Message
    }
}
