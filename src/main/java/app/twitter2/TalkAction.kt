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

    /** The same actions under the names the list screen and its rows send them by. */
    companion object {
        val FabClick: TalkAction get() = OpenTalk
        val AdClose: TalkAction get() = VoiceOverPromoted
        val HideAds: TalkAction get() = ToolbarMenu
        val MarkAllRead: TalkAction get() = MarkAllAsRead
        fun MarkRead(title: NotificationTitle): TalkAction = MarkAsRead(title)
        fun Delete(title: NotificationTitle): TalkAction = DeleteTalk(title)
        fun TitleClicked(title: NotificationTitle): TalkAction = Notify(title)
        fun ItemClicked(item: TwitterIconItem): TalkAction = Navigate(item)
    }
}
