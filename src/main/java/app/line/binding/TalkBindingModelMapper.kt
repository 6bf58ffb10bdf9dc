/*
 * Turns a list of chat items into one talk binding model.
 */
package app.line.binding

import access.ChatItem

object TalkBindingModelMapper {
    /**
     * Keeps input order; one unsupported item makes the whole call throw.
     */
    fun toTalkBindingModel(messageList: List<ChatItem>) =
        TalkBindingModel(messageList = messageList.map(LineMessageMapper::toBindingModel))
}
