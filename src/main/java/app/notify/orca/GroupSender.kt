package app.notify.orca

/**
 * In a group thread Messenger starts each message text with "<sender>: "; this drops that prefix.
 * Other threads' texts are returned as they are.
 */
fun stripGroupSender(tag: OrcaThreadTag, text: String?): String? {
    if (text == null || !tag.isGroup()) return text
    val end = text.indexOf(": ")
    return if (end < 0) text else text.substring(end + 2)
}
