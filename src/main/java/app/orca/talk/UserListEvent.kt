package app.orca.talk

import app.notify.orca.OrcaThreadTag
import app.orca.talk.item.ItemViewModel
import app.orca.talk.item.OrcaTalkState
import com.drarero.nozokimi.ui.main.MainTutorialTarget

/**
 * What the Messenger list's view model asks of its screen (LINE's MainListAction). [Toast] cases
 * are toasts; [ShowPromotion] opens the premium screen for the given source.
 */
sealed interface UserListEvent {
    data class OpenTalk(val tag: OrcaThreadTag) : UserListEvent
    data class ShowUserListActions(val userListItem: OrcaTalkState) : UserListEvent
    data class ShowRecentMessageActions(val recentMessage: ItemViewModel) : UserListEvent
    data class ShowPromotion(val from: MainTutorialTarget) : UserListEvent

    sealed interface Toast : UserListEvent {
        data class ReadTalk(val title: String) : Toast
        data object ReadAll : Toast
        data class DeletedTalk(val title: String) : Toast
        data object DeletedAll : Toast
        data object CloseAd : Toast
    }

    /** The view model's names for the toasts. */
    object Message {
        val ShowLoading get() = Toast.CloseAd
        fun MarkTagAsRead(title: String) = Toast.ReadTalk(title)
        val MarkAllAsRead get() = Toast.ReadAll
        fun DeleteTalk(title: String) = Toast.DeletedTalk(title)
        val DeleteAllTalks get() = Toast.DeletedAll
    }

    /** The view model's names for the list and row menus. */
    companion object {
        fun ShowList(state: OrcaTalkState) = ShowUserListActions(state)
        fun ShowDetail(item: ItemViewModel) = ShowRecentMessageActions(item)
    }
}
