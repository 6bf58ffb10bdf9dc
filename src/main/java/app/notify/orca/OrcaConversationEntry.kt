package app.notify.orca

/**
 * A Messenger thread: the last sender's name and, for a group thread, the group's name in [body].
 */
data class OrcaConversationEntry(
    val orcaThreadTag: OrcaThreadTag,
    val name: String?,
    val body: String?,
)
