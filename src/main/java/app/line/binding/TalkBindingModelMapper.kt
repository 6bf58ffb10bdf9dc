package app.line.binding

import access.LineMessage

object TalkBindingModelMapper {
    /**
     * Keeps the input order. One unsupported message makes the whole conversion throw.
     */
    fun toTalkBindingModel(messageList: List<LineMessage>) =
        TalkBindingModel(messageList = messageList.map(LineMessageMapper::toBindingModel))
}
