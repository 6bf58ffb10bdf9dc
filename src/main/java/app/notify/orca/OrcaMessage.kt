package app.notify.orca

/** One Messenger message: its sender in [title] and its text in [body]. */
data class OrcaMessage(
    val id: Long,
    val time: Long,
    val orcaThreadTag: OrcaThreadTag,
    val title: String?,
    val body: String?,
)
