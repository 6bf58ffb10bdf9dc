package ti

import app.format.DateFormatter
import app.twitter3.MessageTextParser
import app.twitter3.TwitterMessage
import model.MessageItem
import model.TwitterTalkBindingModel

/**
 * Maps stored Twitter messages (text as posted, e.g. "Aさん: hi") to the talk screen's rows, oldest
 * first so the newest sits at the bottom.
 */
object TalkItemMapper {
    fun convert(messages: List<TwitterMessage>) = TwitterTalkBindingModel(
        messages.sortedBy { it.id }.map {
            MessageItem(
                id = it.id,
                name = MessageTextParser.extractSenderName(it.body),
                text = MessageTextParser.cleanMessageBody(it.body),
                date = DateFormatter.formatTimestampFull(it.time),
            )
        }
    )
}
