/*
 * Lists the requests the main list can send to its host: showing dialogs, moving to premium, a
 * talk or the offer wall, and the read and delete outcomes grouped under ReadDeleteAction. Because
 * the interface is sealed, a when over these types can be checked for exhaustiveness.
 */
package chat.linetalk

import app.line.notification.ChatId
import com.drarero.nozokimi.ui.main.MainTutorialTarget
import ui.listitem.LineUserListBindingModel
import ui.listitem.ListItem

sealed interface MainListAction {
    data class ShowUserActionDialog(val userItem: ListItem.UserItem) : MainListAction
    data class ShowActionDialog(val lineUserListBindingModel: LineUserListBindingModel) : MainListAction
    data class MoveToPremium(val from: MainTutorialTarget) : MainListAction
    data class MoveToTalk(val chatId: ChatId) : MainListAction
    data object MoveToOfferWall : MainListAction

    /**
     * Being nested, every read or delete result can be matched by one branch; the title-carrying
     * cases name the single talk affected.
     */
    sealed interface ReadDeleteAction : MainListAction {
        data class MarkAsRead(val title: String) : ReadDeleteAction
        data class Deleted(val title: String) : ReadDeleteAction
        data object MarkAsReadAll : ReadDeleteAction
        data object DeletedAll : ReadDeleteAction
        data object PremiumHideAds : ReadDeleteAction
    }
}
