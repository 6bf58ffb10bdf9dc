/*
 * Binds one MessageItem into a Groupie data-binding list row, using the message id as the item's
 * stable id. Each bind sets the model on the binding and makes web URLs, email addresses and phone
 * numbers in the body text tappable, with link taps sent to onClickTextLink. Long presses on the
 * body text pass this row's message to onLongClickMessage.
 */
package com.drarero.nozokimi.ui.twitter.talk

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import com.drarero.nozokimi.R
import app.databinding2.MessageContainerBaseBinding
import linkify.LinkifyTransformation
import model.MessageItem

class TwitterMessageItem(
    twitterMessageBindingModel: MessageItem,
    private val onClickTextLink: (String) -> Unit,
    private val onLongClickMessage: (MessageItem) -> Unit
) : com.xwray.groupie.databinding.BindableItem<MessageContainerBaseBinding>(twitterMessageBindingModel.id) {

    override fun getLayout(): Int = R.layout.list_item_twitter_message

    private val messageBindingModel: MessageItem = twitterMessageBindingModel

    override fun bind(holder: MessageContainerBaseBinding, position: Int) {
        bindMessage(holder, position)
    }

    private fun bindMessage(viewBinding: MessageContainerBaseBinding, position: Int) {
        viewBinding.item = messageBindingModel

        val bodyText = viewBinding.mBodyText

        // Linkify
        val linkifyTransformation = LinkifyTransformation(Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS, onClickTextLink)
        // A transformation method changes only how the text is displayed; the bound body text
        // itself is left as is.
        bodyText.transformationMethod = linkifyTransformation
        // LinkMovementMethod delivers taps to clickable spans; without it the links would render
        // but taps would do nothing.
        bodyText.movementMethod = LinkMovementMethod.getInstance()

        // A long press reports this message
        bodyText.setOnLongClickListener { v -> onLongClick(this, v) }
    }

    private fun onLongClick(item: TwitterMessageItem, v: View): Boolean {
        item.onLongClickMessage.invoke(item.messageBindingModel)
        // Returning true consumes the long press, so no other long-click handling runs on the text
        // view.
        return true
    }
}
