package app.twitter2

import app.twitter3.NotificationTitle
import com.drarero.nozokimi.ui.main.MainTutorialTarget
import talklist.TalkListState
import talklist.TwitterIconItem

/**
 * What the X list's view model asks of its screen (LINE's MainListAction). [Operation] cases are
 * toasts; [Operation.Started] is the close-ad toast and [Finished] the premium promotion after it,
 * for the source that asked for it (the close-ad card or the list menu's "hide ads").
 */
sealed interface TalkEvent {
    data class ShowState(val state: TalkListState) : TalkEvent
    data class Notify(val title: NotificationTitle) : TalkEvent
    data class Navigate(val target: TwitterIconItem) : TalkEvent
    data class Finished(val from: MainTutorialTarget) : TalkEvent

    sealed interface Operation : TalkEvent {
        data object Started : Operation
        data class MarkAsReadDone(val title: NotificationTitle) : Operation
        data object MarkAllAsReadDone : Operation
        data class DeleteTalkDone(val title: NotificationTitle) : Operation
        data object DeleteAllDone : Operation
    }
}
