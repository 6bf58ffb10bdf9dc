package usecase.recentmessage

import app.notify.orca.OrcaConversationEntry
import app.notify.orca.OrcaIcon
import app.notify.orca.OrcaRecentMessage
import domain.RecentMessage

object RecentMessageMapper {
    fun mapRecentMessage(
        recentMessage: OrcaRecentMessage,
        orcaIcon: OrcaIcon?,
        orcaTalk: OrcaConversationEntry?,
    ): RecentMessage {
        // A group's name overrides the message title. If there is no talk or its group name is
        // null, the message's own title is used.
        val title = orcaTalk?.body ?: recentMessage.title
        return RecentMessage(
            id = recentMessage.id,
            time = recentMessage.time,
            orcaThreadTag = recentMessage.orcaThreadTag,
            title = title,
            body = recentMessage.body,
            unreadCount = recentMessage.unreadCount,
            icon = orcaIcon?.icon,
        )
    }
}
