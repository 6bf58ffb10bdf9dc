package app.orca.repo

import app.notify.orca.OrcaConversationEntry
import app.notify.orca.OrcaNotification
import tagmodel.TaggedText

// Maps notifications and talk entities to conversation entries
object MessageMapper {
    fun fromNotification(
        orcaMessageNotification: OrcaNotification,
        existing: OrcaConversationEntry?
    ): OrcaConversationEntry {
        // The title falls back to the existing entry's body when the notification has none, and
        // stays null if both are absent.
        return OrcaConversationEntry(
            orcaMessageNotification.threadTag,
            orcaMessageNotification.title,
            orcaMessageNotification.hiddenConversationTitle ?: existing?.body
        )
    }

    fun toTalk(orcaTalkEntity: TaggedText): OrcaConversationEntry {
        return OrcaConversationEntry(
            orcaTalkEntity.tag,
            orcaTalkEntity.title,
            orcaTalkEntity.note
        )
    }
}
