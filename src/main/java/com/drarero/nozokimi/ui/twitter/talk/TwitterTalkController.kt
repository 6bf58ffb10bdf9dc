/*
 * Groupie adapter that shows a TwitterTalkBindingModel's messages as TwitterMessageItem rows, all
 * sharing the same link and long-press callbacks. The constructor adds the first rows directly,
 * while updateModels rebuilds every row and applies the change asynchronously.
 */
package com.drarero.nozokimi.ui.twitter.talk

import model.MessageItem
import model.TwitterTalkBindingModel

class TwitterTalkController(
    twitterTalkBindingModel: TwitterTalkBindingModel,
    private val onClickTextLink: (String) -> Unit,
    private val onLongClickMessage: (MessageItem) -> Unit,
) : com.xwray.groupie.GroupieAdapter() {

    init {
        this.addAll(buildItems(twitterTalkBindingModel))
    }

    private fun buildItems(twitterTalkBindingModel: TwitterTalkBindingModel) = twitterTalkBindingModel.messages.map { item ->
        TwitterMessageItem(item, onClickTextLink, onLongClickMessage)
    }

    private fun runCallback(callback: () -> Unit) {
        callback.invoke()
    }

    fun updateModels(
        twitterTalkBindingModel: TwitterTalkBindingModel,
        onAsyncUpdated: () -> Unit
    ) {
        // updateAsync diffs the new rows against the current ones by item id and calls
        // onAsyncUpdated after the diff is applied.
        this.updateAsync(buildItems(twitterTalkBindingModel)) {
            runCallback(onAsyncUpdated)
        }
    }
}
