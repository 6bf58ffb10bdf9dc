/*
 * Handles notification text of the form "<sender>さん: <body>". extractSenderName cuts the text at
 * the separator, and cleanMessageBody uses hasSenderPrefix to decide whether to strip the sender.
 * Text without the separator passes through cleanMessageBody unchanged.
 */
package app.twitter3

import java.util.regex.Pattern

object MessageTextParser {
  var recentNotification: TwitterNotification? = null

  fun extractSenderName(text: String?): String? {
    if (text == null) return null
    // Uses the first separator. For example, "Aさん: hi" gives "A", and "さん: hi" gives "".
    val i = text.indexOf("さん: ")
    if (i < 0) return null
    return text.substring(0, i)
  }

  @JvmStatic
  fun cleanMessageBody(text: String?): String? {
    if (hasSenderPrefix(text)) {
      return stripSenderPrefix(text)
    }
    return text
  }

  /** Removes a leading "<sender>さん: " prefix; returns null when nothing is left after it. */
  private fun stripSenderPrefix(text: String?): String? {
    if (text == null) return null
    val extractSenderName = extractSenderName(text)
    // An empty sender, as in "さん: x", leaves the text unchanged.
    if (extractSenderName.isNullOrEmpty()) return text
    val result = text.substring(extractSenderName.length + "さん: ".length)
    // "Aさん: " has nothing after the prefix, so it yields null.
    if (result.isEmpty()) return null
    return result
  }

  fun hasSenderPrefix(text: String?): Boolean {
    // Null text gives false. Because "." does not match a newline, the separator must be on the
    // first line.
    return Pattern.compile("^.*さん: ").matcher(text ?: return false).find()
  }
}
