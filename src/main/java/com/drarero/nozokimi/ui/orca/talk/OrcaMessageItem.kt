/*
 * A list row that binds one message model into the message layout, makes links in its subtitle
 * tappable and reports long presses. It passes the model's id to the base item, and Groupie uses
 * that id to match rows between list updates.
 */
package com.drarero.nozokimi.ui.orca.talk

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import app.databinding2.MessageBaseBinding
import com.drarero.nozokimi.R
import linkify.LinkifyTransformation
import com.xwray.groupie.databinding.BindableItem as BindingListItem
import orca.binding.OrcaMessageBindingModel

class OrcaMessageItem(
    private val orcaMessageBindingModel: OrcaMessageBindingModel,
    private val onClickTextLink: (String) -> Unit,
    private val onLongClickMessage: (OrcaMessageBindingModel) -> Unit,
) : BindingListItem<MessageBaseBinding>(
        orcaMessageBindingModel.id
    ) {

    override fun getLayout(): Int = R.layout.list_item_orca_message

    override fun bind(viewBinding: MessageBaseBinding, position: Int) {
        viewBinding.apply {
            viewModel = orcaMessageBindingModel
            subtitleText.apply {
                // Web URLs, email addresses and phone numbers become link spans, and the tapped
                // link's text is handed to onClickTextLink.
                transformationMethod = LinkifyTransformation(
                    Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS,
                    onClickTextLink
                )
                // Without LinkMovementMethod the spans are drawn, but taps on them are not
                // dispatched.
                movementMethod = LinkMovementMethod.getInstance()
                setOnLongClickListener {
                    onLongClickMessage.invoke(orcaMessageBindingModel)
                    // Returning true consumes the long press, so it is not also treated as a
                    // normal click.
                    return@setOnLongClickListener true
                }
            }
        }
    }

}
