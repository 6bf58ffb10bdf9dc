package app.line.notification

/**
 * What is kept of a LINE talk: its title and, for a group or room, the group's own title.
 */
data class LineMessageInfo(
    val chatId: ChatId,
    val title: String?,
    val groupTitle: String?,
)
