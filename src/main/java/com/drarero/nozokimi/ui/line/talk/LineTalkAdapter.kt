/*
 * Turns a talk model into a list of Groupie rows, choosing one item class per message type and
 * giving each the matching callbacks. Rows are built once at construction. Each update rebuilds
 * them and hands the new list to Groupie's asynchronous diff.
 */
package com.drarero.nozokimi.ui.line.talk

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.databinding.BindableItem
import app.line.binding.FileBindingModel
import app.line.binding.ImageBindingModel
import app.line.binding.Identifiable as MessageBindingModel
import app.line.binding.StampBindingModel
import app.line.binding.TalkBindingModel
import app.line.binding.TextBindingModel

class LineTalkAdapter(
    lineTalkBindingModel: TalkBindingModel,
    private val onTextLinkClick: (String) -> Unit,
    private val onMessageLongClick: (MessageBindingModel) -> Unit,
    private val onPhotoMessageClick: (String) -> Unit,
    private val onVoiceMessageClick: (String) -> Unit
) : GroupieAdapter() {

    /**
     * Items keep the order of messages. For example, messages [text, image, stamp] become
     * [LineTextMessageItem, LinePhotoMessageItem, LineStampMessageItem]. Any other message type
     * throws IllegalArgumentException, so a new message model needs its own branch here.
     */
    private fun buildItems(lineTalkBindingModel: TalkBindingModel): MutableList<BindableItem<ViewDataBinding>> {
        val items = mutableListOf<BindableItem<ViewDataBinding>>()

        lineTalkBindingModel.messages.forEach {
            when (it) {
                is TextBindingModel -> {
                    items.add(LineTextMessageItem(it, onTextLinkClick, onMessageLongClick))
                }

                is StampBindingModel -> {
                    items.add(LineStampMessageItem(it, onMessageLongClick))
                }

                is ImageBindingModel -> {
                    items.add(LinePhotoMessageItem(it, onPhotoMessageClick))
                }

                is FileBindingModel -> {
                    items.add(LineVoiceMessageItem(it, onVoiceMessageClick))
                }

                else -> throw IllegalArgumentException("Invalid lineMessageBindingModel")
            }
        }

        return items
    }

    /**
     * The constructor's callback properties are set before this block runs, so the first batch of
     * items receives them.
     */
    init {
        addAll(buildItems(lineTalkBindingModel))
    }

    fun update(lineTalkBindingModel: TalkBindingModel, onAsyncUpdated: () -> Unit) {
        // The diff finishes later, so anything that depends on the new rows being shown belongs in
        // onAsyncUpdated, not after this call returns.
        updateAsync(buildItems(lineTalkBindingModel)) { onAsyncUpdated.invoke() }
    }
}
