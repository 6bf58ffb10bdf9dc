package app.messages

import app.twitter3.TwitterRecentMessage
import kotlinx.coroutines.flow.Flow

/**
 * The newest Twitter message of each title with the title's unread count.
 */
interface ConversationDao {
    fun observeConversations(): Flow<List<TwitterRecentMessage>>
}
