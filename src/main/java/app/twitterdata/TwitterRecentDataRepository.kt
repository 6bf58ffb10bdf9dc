/*
 * Hands on the DAO's flow of conversation summaries unchanged; flowOn runs the query side on the
 * IO dispatcher, and collectors keep their own context.
 */
package app.twitterdata

import app.messages.ConversationDao
import app.twitter.TwitterRecentRepository
import app.twitter3.TwitterRecentMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class TwitterRecentDataRepository(
    private val conversationDao: ConversationDao,
    private val ioDispatcher: CoroutineDispatcher,
) : TwitterRecentRepository {
    override fun findAll(): Flow<List<TwitterRecentMessage>> =
        conversationDao.observeConversations().flowOn(ioDispatcher)
}
