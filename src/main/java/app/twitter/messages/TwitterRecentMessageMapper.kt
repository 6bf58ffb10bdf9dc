/*
 * Copies a recent message's id, time, title, body and unread count into the use-case model, and
 * adds the icon only when one is given; a null icon gives a null icon field.
 */
package app.twitter.messages

import app.twitter3.TwitterIconMessage
import app.twitter3.TwitterRecentMessage
import usecase.TwitterRecentMessageModel

object TwitterRecentMessageMapper {
    fun map(
        recentMessage: TwitterRecentMessage,
        icon: TwitterIconMessage?,
    ): TwitterRecentMessageModel {
        return TwitterRecentMessageModel(
            recentMessage.id,
            recentMessage.time,
            recentMessage.title,
            recentMessage.body,
            recentMessage.unreadCount,
            icon?.icon,
        )
    }
}
