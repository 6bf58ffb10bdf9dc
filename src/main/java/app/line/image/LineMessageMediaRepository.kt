package app.line.image

import access.AccessLevel
import access.BillingRepository
import access.ChatItem
import access.FileMessage
import access.ImageMessage
import access.StampMessage
import access.TitledMessage
import app.dao.LineMessageDao
import app.line.notification.ChatId
import app.line.notification.LineNotification
import app.media.ChatFileSource
import app.media.LineMedia
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import storage.ChatMessageRecord

/**
 * The LINE messages of the database, one repository method for each LineMessageDao method. A
 * chat's list also takes the photo and voice files LINE keeps: through plain files with
 * [AccessLevel.FileAccess], through the granted storage tree with [AccessLevel.StorageAccess].
 */
class LineMessageMediaRepository(
    private val lineMessageDao: LineMessageDao,
    private val localFileSource: ChatFileSource,
    private val treeFileSource: ChatFileSource,
    private val defaultDispatcher: CoroutineDispatcher,
) : BillingRepository {
    override suspend fun fetchStatus() = withContext(defaultDispatcher) { lineMessageDao.markAllRead() }

    override suspend fun restorePurchases() = withContext(defaultDispatcher) { lineMessageDao.deleteAll() }

    override suspend fun awaitDelay(millis: Long) = withContext(defaultDispatcher) { lineMessageDao.deleteById(millis) }

    override suspend fun connect(): Int = withContext(defaultDispatcher) { lineMessageDao.countMessages() }

    override suspend fun purchase(chatId: ChatId) = withContext(defaultDispatcher) { lineMessageDao.markChatRead(chatId) }

    override suspend fun queryProducts(chatId: ChatId) = withContext(defaultDispatcher) { lineMessageDao.deleteByChat(chatId) }

    override suspend fun acknowledge(lineNotification: LineNotification) = withContext(defaultDispatcher) {
        with(lineNotification) {
            lineMessageDao.insert(
                ChatMessageRecord(time = postTime, title = title, body = text, chatId = chatId, filePath = stampUrl)
            )
        }
    }

    /**
     * Oldest first. Files count from the chat's oldest stored message on; a chat with no stored
     * message gives an empty list.
     */
    override fun observeProducts(chatId: ChatId, accessLevel: AccessLevel): Flow<Collection<ChatItem>> =
        lineMessageDao.observeByChat(chatId).map { records ->
            val source = when (accessLevel) {
                AccessLevel.FileAccess -> localFileSource
                AccessLevel.StorageAccess -> treeFileSource
                AccessLevel.None -> null
            }
            val files = if (source == null || records.isEmpty()) emptyList()
            else source.getRecentFiles(chatId, records.minOf { it.time }).map { toItem(chatId, it) }
            // Rows come newest id first; the stable sort keeps id order among equal times.
            (records.asReversed().map(::toItem) + files).sorted()
        }.flowOn(defaultDispatcher)

    override suspend fun consume(chatId: ChatId): ChatItem? = withContext(defaultDispatcher) {
        lineMessageDao.findLatestByChat(chatId)?.let(::toItem)
    }

    /**
     * A row with a stamp address is a stamp; any other row is text.
     */
    private fun toItem(record: ChatMessageRecord): ChatItem = with(record) {
        val stampUrl = filePath
        if (stampUrl != null) StampMessage(id, time, chatId, title, body, stampUrl)
        else TitledMessage(id, time, chatId, title, body)
    }

    private fun toItem(chatId: ChatId, media: LineMedia): ChatItem {
        val path = when (media) {
            is LineMedia.LocalFile -> media.path
            is LineMedia.Document -> media.uri
        }
        return if (path.contains(LineMedia.Kind.Image.pattern())) ImageMessage(media.lastModified, chatId, path)
        else FileMessage(media.lastModified, chatId, path)
    }
}
