package app.orca.talk

import app.notify.orca.OrcaThreadTag
import app.orca.talk.item.ItemViewModel

/** What the Messenger list's rows, menus and cards ask of its view model (LINE's ChatListAction). */
sealed interface OrcaUserEvent {
    data object OnFabClick : OrcaUserEvent
    data class OnOrcaUserClick(val tag: OrcaThreadTag) : OrcaUserEvent
    data class OnOrcaUserLongClick(val orcaRecentMessage: ItemViewModel) : OrcaUserEvent
    data class OnMarkAsReadClick(val tag: OrcaThreadTag, val title: String?) : OrcaUserEvent
    data object OnMarkAsReadAllClick : OrcaUserEvent
    data class OnDeleteClick(val tag: OrcaThreadTag, val title: String?) : OrcaUserEvent
    data object OnDeleteAllClick : OrcaUserEvent
    data object OnFabHideAdsClick : OrcaUserEvent
    data object OnCloseAdClick : OrcaUserEvent
}
