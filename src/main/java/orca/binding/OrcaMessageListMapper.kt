package orca.binding

import app.format.DateFormatter
import app.notify.orca.OrcaMessage
import app.notify.orca.stripGroupSender

/**
 * Maps stored Messenger messages (the store gives them newest first) to the talk screen's rows,
 * oldest first so the newest sits at the bottom.
 */
object OrcaMessageListMapper {
    fun toBindingModelList(messages: List<OrcaMessage>) = OrcaMessageListBindingModel(
        messages.sortedBy { it.id }.map {
            OrcaMessageBindingModel(
                id = it.id,
                displayTitle = it.title,
                displayBody = stripGroupSender(it.orcaThreadTag, it.body),
                formattedTime = DateFormatter.formatTimestampFull(it.time),
                isTagged = it.orcaThreadTag.isGroup(),
            )
        }
    )
}
