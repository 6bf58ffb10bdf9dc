/*
 * Renders one stamp message row by loading the stamp URL through a scale transformation of 2 and
 * passing the whole model to the callback on a long press.
 */
package com.drarero.nozokimi.ui.line.talk

import android.view.View
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem
import app.line.binding.Identifiable as MessageBindingModel
import app.line.binding.StampBindingModel
import coil.load
import com.drarero.nozokimi.R
import app.databinding2.ItemInfoBinding
import app.image.transform.ScaleTransformation

class LineStampMessageItem(
    private val model: StampBindingModel,
    private val onMessageLongClick: (MessageBindingModel) -> Unit,
) : BindableItem<ViewDataBinding>(model.id) {

    override fun getLayout(): Int = R.layout.list_item_line_stamp_message

    override fun bind(viewHolder: ViewDataBinding, position: Int) {
        // The cast must match the binding generated for list_item_line_stamp_message, or binding
        // throws ClassCastException.
        bindItem(viewHolder as ItemInfoBinding, position)
    }

    fun bindItem(viewBinding: ItemInfoBinding, position: Int) {
        viewBinding.item = model

        viewBinding.imageLineMessageStamp.load(model.stampUrl) {
            transformations(ScaleTransformation(2f))
        }

        viewBinding.imageLineMessageStamp.setOnLongClickListener { onLongClick(it) }
    }

    private fun onLongClick(view: View): Boolean {
        onMessageLongClick.invoke(model)
        // Returning true marks the long press as consumed, so no ordinary click follows it.
        return true
    }
}
