package app.twitter2

import app.twitter3.NotificationTitle
import com.drarero.nozokimi.ui.main.MainTutorialTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import talklist.TalkListState
import talklist.TwitterIconItem

/**
 * The view model's [TalkEvent]s under the names the X list screen matches them by: a row's tap
 * opens the talk, its long press the row menu, the FAB the list menu; [ShowToast] follows each
 * action, and [ShowTutorial] (the premium promotion) follows the close-ad toast.
 */
sealed interface TwitterUserListEvent {
    data class OpenTalk(val title: NotificationTitle) : TwitterUserListEvent
    data class ShowTutorial(val from: MainTutorialTarget) : TwitterUserListEvent
    data class ShowRecentMenu(val item: TwitterIconItem) : TwitterUserListEvent
    data class ShowListMenu(val viewModel: TalkListState) : TwitterUserListEvent

    sealed interface ShowToast : TwitterUserListEvent {
        data class DeletedTalk(val title: NotificationTitle) : ShowToast
        data object DeletedAll : ShowToast
        data class ReadTalk(val title: NotificationTitle) : ShowToast
        data object ReadAll : ShowToast
        data object AdClosed : ShowToast
    }
}

fun TalkEvent.toUserListEvent(): TwitterUserListEvent = when (this) {
    is TalkEvent.Notify -> TwitterUserListEvent.OpenTalk(title)
    is TalkEvent.Finished -> TwitterUserListEvent.ShowTutorial(from)
    is TalkEvent.Navigate -> TwitterUserListEvent.ShowRecentMenu(target)
    is TalkEvent.ShowState -> TwitterUserListEvent.ShowListMenu(state)
    is TalkEvent.Operation.DeleteTalkDone -> TwitterUserListEvent.ShowToast.DeletedTalk(title)
    TalkEvent.Operation.DeleteAllDone -> TwitterUserListEvent.ShowToast.DeletedAll
    is TalkEvent.Operation.MarkAsReadDone -> TwitterUserListEvent.ShowToast.ReadTalk(title)
    TalkEvent.Operation.MarkAllAsReadDone -> TwitterUserListEvent.ShowToast.ReadAll
    TalkEvent.Operation.Started -> TwitterUserListEvent.ShowToast.AdClosed
}

/** The events of [TalkListViewModel.receiveActionFlow] as the screen collects them. */
val TalkListViewModel.actionFlow: Flow<TwitterUserListEvent>
    get() = receiveActionFlow().map { it.toUserListEvent() }
