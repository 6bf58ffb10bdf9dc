/*
 * Renders one text message row. The body gets a linkify transformation for web URLs, email
 * addresses and phone numbers, which reports link taps through onTextLinkClick. A long press on
 * the body hands the model to onMessageLongClick.
 */
package com.drarero.nozokimi.ui.line.talk

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem
import app.line.binding.Identifiable as MessageBindingModel
import app.line.binding.TextBindingModel
import com.drarero.nozokimi.R
import app.databinding2.MessageBinding
import linkify.LinkifyTransformation

class LineTextMessageItem(
    private val model: TextBindingModel,
    private val onTextLinkClick: (String) -> Unit,
    private val onMessageLongClick: (MessageBindingModel) -> Unit
) : BindableItem<ViewDataBinding>(model.id) {

    override fun getLayout(): Int = R.layout.list_item_line_text_message

    override fun bind(viewHolder: ViewDataBinding, position: Int) {
        bindItem(viewHolder as MessageBinding, position)
    }

    fun bindItem(viewBinding: MessageBinding, position: Int) {
        viewBinding.model = model

        with(viewBinding.messageBody) {
            // The transformation is applied when the text is displayed, so the bound text itself
            // is never changed.
            transformationMethod = LinkifyTransformation(
                Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS,
                onTextLinkClick
            )

            // Without LinkMovementMethod the link spans would still show, but taps on them would
            // not be dispatched.
            movementMethod = LinkMovementMethod.getInstance()
            setOnLongClickListener { onLongClick(it) }
        }
    }

    private fun onLongClick(view: View): Boolean {
        onMessageLongClick.invoke(model)
        // Returning true consumes the long press, so the link movement method does not also treat
        // it as a tap.
        return true
    }
}
