/*
 * Saves, reads, marks and deletes Twitter messages through the message DAO, keyed by notification
 * title; each DAO call runs on the injected IO dispatcher.
 */
package app.twitterdata

import app.messages.MessageDao
import app.twitter3.NotificationTitle
import app.twitter3.TwitterMessage
import app.twitter3.TwitterMessageRepository
import app.twitter3.TwitterNotification
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class TwitterMessageDataRepository(
    private val messageDao: MessageDao,
    private val ioDispatcher: CoroutineDispatcher,
) : TwitterMessageRepository {
    override suspend fun save(notification: TwitterNotification) {
        withContext(ioDispatcher) {
            // The stored row takes its time from postTime, its title from getTitle2 and its body
            // from text, with id passed as 0.
            messageDao.insert(
                TwitterMessage(
                    id = 0,
                    time = notification.postTime,
                    title = notification.getTitle2(),
                    body = notification.text,
                )
            )
        }
    }

    /**
     * flowOn shifts the DAO's query work to the IO dispatcher; collectors get each updated list in
     * their own context.
     */
    override fun observe(title: NotificationTitle): Flow<List<TwitterMessage>> =
        messageDao.observeByTitle(title).flowOn(ioDispatcher)

    override suspend fun markAsRead(title: NotificationTitle) {
        withContext(ioDispatcher) { messageDao.markReadByTitle(title) }
    }

    override suspend fun markAllAsRead() {
        withContext(ioDispatcher) { messageDao.markAllRead() }
    }

    override suspend fun delete(title: NotificationTitle) {
        withContext(ioDispatcher) { messageDao.deleteByTitle(title) }
    }

    override suspend fun deleteById(id: Long) {
        withContext(ioDispatcher) { messageDao.deleteById(id) }
    }

    /**
     * Empties the table: every stored message is deleted, read or not.
     */
    override suspend fun refresh() {
        withContext(ioDispatcher) { messageDao.deleteAll() }
    }
}
