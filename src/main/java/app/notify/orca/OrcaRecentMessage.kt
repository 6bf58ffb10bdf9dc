package app.notify.orca

/** The newest message of a Messenger thread with the thread's unread count. */
data class OrcaRecentMessage(
    val id: Long,
    val time: Long,
    val orcaThreadTag: OrcaThreadTag,
    val title: String?,
    val body: String?,
    val unreadCount: Long,
)
