package app.twitter2

import app.twitter3.NotificationTitle
import talklist.TwitterIconItem

/**
 * What the X list's rows, menus and cards ask of its view model (LINE's ChatListAction):
 * [OpenTalk] is the FAB's list menu, [VoiceOverPromoted] the close-ad card, [ToolbarMenu] "hide
 * ads", [Notify] a row's tap and [Navigate] its long press.
 */
sealed interface TalkAction {
    data object OpenTalk : TalkAction
    data object VoiceOverPromoted : TalkAction
    data object ToolbarMenu : TalkAction
    data object MarkAllAsRead : TalkAction
    data object DeleteAll : TalkAction
    data class MarkAsRead(val title: NotificationTitle) : TalkAction
    data class DeleteTalk(val title: NotificationTitle) : TalkAction
    data class Notify(val title: NotificationTitle) : TalkAction
    data class Navigate(val target: TwitterIconItem) : TalkAction
}
