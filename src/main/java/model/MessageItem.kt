package model

/**
 * One Twitter message row: [name] is the sender taken from a "<name>さん: " prefix (group talks),
 * [text] the message without that prefix, [date] the formatted post time. The name shows only
 * when there is one ([isVisible]).
 */
data class MessageItem(
    val id: Long,
    val name: String?,
    val text: String?,
    val date: String,
) {
    val isVisible: Boolean get() = !name.isNullOrEmpty()
}
