package app.twitter

import app.twitter3.TwitterRecentMessage
import kotlinx.coroutines.flow.Flow

/** The newest message of each Twitter talk with its unread count, newest first. */
interface TwitterRecentRepository {
    fun findAll(): Flow<List<TwitterRecentMessage>>
}
