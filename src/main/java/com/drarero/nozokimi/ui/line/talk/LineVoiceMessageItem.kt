/*
 * Renders one voice message row: the file path is loaded into the thumbnail view with no
 * transformation, and a tap passes the same path to onVoiceMessageClick.
 */
package com.drarero.nozokimi.ui.line.talk

import android.view.View
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem
import app.line.binding.FileBindingModel
import coil.load
import com.drarero.nozokimi.R
import app.databinding2.IconBinding

class LineVoiceMessageItem(
    private val model: FileBindingModel,
    private val onVoiceMessageClick: (String) -> Unit
) : BindableItem<ViewDataBinding>(model.id) {

    override fun getLayout(): Int = R.layout.list_item_line_voice_message

    override fun bind(viewHolder: ViewDataBinding, position: Int) {
        bindItem(viewHolder as IconBinding, position)
    }

    fun bindItem(viewBinding: IconBinding, position: Int) {
        viewBinding.item = model
        // The path is passed as a String here, while the photo item wraps paths that are not
        // content URIs in File before loading.
        viewBinding.imageThumbnail.load(model.filePath)
        viewBinding.imageThumbnail.setOnClickListener { onClick(it) }
    }

    private fun onClick(view: View) {
        onVoiceMessageClick.invoke(model.filePath)
    }
}
