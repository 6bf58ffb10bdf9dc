package com.drarero.nozokimi.ui.line.talk

import androidx.databinding.ViewDataBinding
import app.line.binding.FileBindingModel
import app.line.binding.ImageBindingModel
import binding.MessageBindingModel
import app.line.binding.StampBindingModel
import app.line.binding.TalkBindingModel
import app.line.binding.TextBindingModel

class LineTalkAdapter(
    lineTalkBindingModel: TalkBindingModel,
    private val onTextLinkClick: (String) -> Unit,
    private val onMessageLongClick: (MessageBindingModel) -> Unit,
    private val onPhotoMessageClick: (String) -> Unit,
    private val onVoiceMessageClick: (String) -> Unit
) : bl.e_2() {

    /**
     * Maps messages one to one, in order, by runtime type. Any other subtype throws, so
     * construction or update fails as a whole.
     */
    private fun buildItems(lineTalkBindingModel: TalkBindingModel): MutableList<cl.a_2<ViewDataBinding>> {
        val items = mutableListOf<cl.a_2<ViewDataBinding>>()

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
     * Constructor properties are assigned before this runs, so the callbacks are already set. The
     * talk model itself is not kept.
     */
    init {
        e(buildItems(lineTalkBindingModel))
    }

    /**
     * Rebuilds every item from the new model. onAsyncUpdated runs from the lambda passed to s.
     */
    fun update(lineTalkBindingModel: TalkBindingModel, onAsyncUpdated: () -> Unit) {
        s(buildItems(lineTalkBindingModel)) { onAsyncUpdated.invoke() }
    }
}
