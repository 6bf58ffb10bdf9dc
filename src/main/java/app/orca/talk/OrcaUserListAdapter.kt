/*
 * Turns an OrcaTalkState into one row per item. Each row's tap reports its thread tag, and its
 * other callback goes to onRecentMessageSelected. updateUsers rebuilds the rows and lets Groupie
 * diff them against the rows already shown.
 */
package app.orca.talk

import app.notify.orca.OrcaThreadTag
import app.orca.talk.item.ItemViewModel
import app.orca.talk.item.OrcaTalkState
import com.xwray.groupie.GroupieAdapter

/** The Messenger tab's rows: one OrcaRecentMessageItem per thread, in the state's order. */
class OrcaUserListAdapter(
    userListItem: OrcaTalkState,
    private val onTalkSelected: (OrcaThreadTag) -> Unit,
    private val onRecentMessageSelected: (ItemViewModel) -> Unit,
) : GroupieAdapter() {

    init {
        addAll(createItems(userListItem))
    }

    private fun createItems(userListItem: OrcaTalkState): List<OrcaRecentMessageItem> =
        userListItem.items.map { item ->
            OrcaRecentMessageItem(item, { onTalkSelected(item.tag) }, onRecentMessageSelected)
        }

    fun updateUsers(userListItem: OrcaTalkState) {
        update(createItems(userListItem))
    }
}
