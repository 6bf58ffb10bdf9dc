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
) : cl.a_2<MessageContainerBaseBinding>(twitterMessageBindingModel.id) {

    override fun h(): Int = R.layout.list_item_twitter_message

    private val messageBindingModel: MessageItem = twitterMessageBindingModel

    override fun s(holder: MessageContainerBaseBinding, position: Int) {
        bind(holder, position)
    }

    fun bind(viewBinding: MessageContainerBaseBinding, position: Int) {
        viewBinding.item = messageBindingModel

        val dateText = viewBinding.mDateText

        // Linkify
        val linkifyTransformation = LinkifyTransformation(Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS, onClickTextLink)
        // Web URLs, email addresses and phone numbers in the text become links whose clicks go to
        // onClickTextLink.
        dateText.transformationMethod = linkifyTransformation
        // Without LinkMovementMethod, taps on the link spans are not dispatched and the links do
        // nothing.
        dateText.movementMethod = LinkMovementMethod.getInstance()

        // A long press reports this message
        dateText.setOnLongClickListener { v -> onLongClick(this, v) }
    }

    /**
     * Returning true consumes the long press, so no click is delivered after it.
     */
    private fun onLongClick(item: TwitterMessageItem, v: View): Boolean {
        item.onLongClickMessage.invoke(item.messageBindingModel)
        return true
    }
}
