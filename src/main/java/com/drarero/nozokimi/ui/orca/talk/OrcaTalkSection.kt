/*
 * A Groupie adapter holding one OrcaMessageItem per message in a thread model, with every item
 * wired to the same link and long-press callbacks. The constructor fills it synchronously. update
 * replaces the items through Groupie's asynchronous diff and calls back afterward.
 */
package com.drarero.nozokimi.ui.orca.talk

import orca.binding.OrcaMessageBindingModel
import orca.binding.OrcaMessageListBindingModel as OrcaTalkBindingModel
import com.xwray.groupie.GroupieAdapter as ItemSection

class OrcaTalkSection(
    orcaTalkBindingModel: OrcaTalkBindingModel,
    private val onClickTextLink: (String) -> Unit,
    private val onLongClickMessage: (OrcaMessageBindingModel) -> Unit
) : ItemSection() {

    init {
        addAll(createItems(orcaTalkBindingModel))
    }

    private fun createItems(orcaTalkBindingModel: OrcaTalkBindingModel): List<OrcaMessageItem> {
        return orcaTalkBindingModel.messages.map { orcaMessageBindingModel ->
            OrcaMessageItem(
                orcaMessageBindingModel,
                onClickTextLink,
                onLongClickMessage
            )
        }
    }

    private fun runCallback(onAsyncUpdated: () -> Unit) {
        onAsyncUpdated()
    }

    fun update(orcaTalkBindingModel: OrcaTalkBindingModel, onAsyncUpdated: () -> Unit) {
        // The callback runs only once the asynchronous diff has been applied, so work that depends
        // on the new rows belongs there.
        updateAsync(createItems(orcaTalkBindingModel)) {
            runCallback(onAsyncUpdated)
        }
    }

}
