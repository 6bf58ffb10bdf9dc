/*
 * Runs the chat list and talk use cases against the app's real database under Robolectric. The
 * repositories wrap separate DAOs for messages, icons and talks and share one IO dispatcher. Rows
 * go in straight through the message DAO. They are read back either through the list loader's
 * flow, which gives one MessageItem per chat from its newest message, or through the search use
 * case, which merges stored messages with image files found on disk. The database is closed after
 * each test.
 */
package app.line

import access.AccessLevel
import access.ImageMessage
import access.StampMessage
import access.TitledMessage
import android.graphics.Bitmap
import android.provider.Settings
import app.feed.FeedItem
import app.line.image.LineMessageMediaRepository
import app.line.notification.ChatId
import app.line.notification.MediaItem
import app.linedata.LineTalkDataRepository
import app.linemessage.LineMessageClearer
import app.linemessage.RecentMessageListLoader
import app.message.LineMessageLoader
import app.message.LineMessageSaver
import app.nativead.NativeAdCache
import app.notification.NotificationListenerHelper
import app.remoteconfig.RemoteConfigClient
import chat.linetalk.premiumRepository
import com.drarero.nozokimi.infra.db.NozokimiDatabase
import com.drarero.nozokimi.infra.db.buildDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import line.message.usecase.LineMessageCleaner
import line.message.usecase.LineMessageSearch
import line.message.usecase.LineTalkTitleResolver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.ChatMessageRecord
import storage.FileRecord

/** The LINE list and talk jobs through the repositories and use cases over the app's database. */
@RunWith(RobolectricTestRunner::class)
class LineDataTest {
    /**
     * JUnit makes a new instance per test, so each test builds its own database and close()
     * releases it.
     */
    private val db = buildDatabase(RuntimeEnvironment.getApplication())
    private val io = Dispatchers.IO
    /**
     * Both file sources are LocalChatFileSource, which reads the fixed folder used by the file
     * test at the end.
     */
    private val messages = LineMessageMediaRepository(
        db.accountDao, app.chat.LocalChatFileSource(), app.chat.LocalChatFileSource(), io)
    /**
     * The list loader makes its own repositories over the same db, so anything written through
     * these is what it reads.
     */
    private val icons = LineRecentTalkRepository(db.offerDao, io)
    private val talks = LineTalkDataRepository(db.subscriptionDao, io)
    private val group = ChatId("c1")
    private val user = ChatId("u1")

    @After fun close() = db.close()

    /**
     * Writes one message row with stamp stored as filePath; the database assigns the id, so
     * findLatestByChat is used to get one back.
     */
    private fun insert(time: Long, chatId: ChatId, title: String?, body: String?, stamp: String? = null) =
        runBlocking { db.accountDao.insert(ChatMessageRecord(time = time, title = title, body = body, chatId = chatId, filePath = stamp)) }

    private fun loader() = lineListLoader(db)

    /**
     * Built once per test instance after db; the offer-wall test builds a second loader after
     * changing config.
     */
    private val loader = loader()

    /**
     * Takes the first emission for argument 0 and casts every item to MessageItem, so an ad or
     * offer-wall row here fails the cast.
     */
    private fun rows() = runBlocking { loader(0).first().map { it as FeedItem.MessageItem } }

    @Test fun recentListHasOneRowPerChatWithNewestMessageIconAndUnreadCount() = runBlocking {
        insert(1, group, "Ann", "g1")
        insert(2, user, "Bob", "u1")
        insert(3, group, "Cid", "g2")
        // The talk record gives the group its group title, Friends.
        db.subscriptionDao.upsertTalk(FileRecord(group, "Cid", "Friends"))
        // An icon is stored only for the user chat, so only that row gets a bitmap of width 2.
        icons.insert(MediaItem(user, 2, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)))

        // The group has messages at 1 and 3 and the user at 2, so the group comes first. It shows
        // Friends rather than the sender Cid, body g2 and 2 unread; the user row keeps the sender
        // Bob, with 1 unread.
        val list = rows()
        assertEquals(listOf(group, user), list.map { it.chatId })
        assertEquals(listOf("Friends" to "g2", "Bob" to "u1"), list.map { it.title to it.body })
        assertEquals(listOf(2L, 1L), list.map { it.unreadCount })
        assertEquals(listOf(false, true), list.map { it.icon?.width == 2 })
    }

    @Test fun offerWallOnTopFromTwentyMessagesWithListenerOn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Lists this app's package as an enabled notification listener, the listener-on condition
        // the test name refers to.
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners", "${context.packageName}/a.B")
        val config = FirebaseRemoteConfig.getInstance()
        // withWall is built while the type is skyfall at 100 percent; the type is cleared right
        // after, and withWall must still show the wall.
        config.setDefaultsAsync(mapOf("offerWallType" to "skyfall", "offerWallBannerShowPercent" to 100))
        val withWall = loader()
        config.setDefaultsAsync(mapOf("offerWallType" to ""))
        // Nineteen messages in one chat are one short of twenty, so only the chat row appears.
        repeat(19) { insert(it.toLong(), user, "Bob", "m$it") }
        assertEquals(listOf(user), withWall(0).first().map { (it as FeedItem.MessageItem).chatId })
        // The twentieth message puts SkyfallOfferWallItem above both chat rows, with the newer
        // group first.
        insert(20, group, "Ann", "g")
        assertEquals(listOf(FeedItem.SkyfallOfferWallItem, group, user),
            withWall(0).first().map { (it as? FeedItem.MessageItem)?.chatId ?: it })
    }

    @Test fun markReadClearsCounts() = runBlocking {
        insert(1, group, "Ann", "g1")
        insert(2, user, "Bob", "u1")
        // Rows list the user chat first, since its newest is at 2, so [1, 0] means this call
        // cleared only the group; the no-argument LineMessageLoader then clears every chat.
        LineMessageSaver(messages, io)(group)
        assertEquals(listOf(1L, 0L), rows().map { it.unreadCount })
        LineMessageLoader(messages, io)()
        assertEquals(listOf(0L, 0L), rows().map { it.unreadCount })
    }

    @Test fun deletesRemoveExactlyTheirRows() = runBlocking {
        insert(1, group, "Ann", "g1")
        insert(2, group, "Ann", "g2")
        insert(3, user, "Bob", "u1")
        // The id of g2, the group's message at time 2.
        val g2 = db.accountDao.findLatestByChat(group)!!.id
        // Removing g2 leaves g1 as the group's newest at time 1, so the group row falls below the
        // user row.
        LineMessageCleaner(messages, io).execute(g2)
        assertEquals(listOf("u1", "g1"), rows().map { it.body })
        // This LineMessageSaver, from app.linemessage rather than app.message, deletes the whole
        // user chat.
        app.linemessage.LineMessageSaver(messages, io)(user)
        assertEquals(listOf("g1"), rows().map { it.body })
        insert(4, user, "Bob", "u2")
        // Removes every remaining message, including u2, which was added after the chat was
        // deleted.
        LineMessageClearer(messages, io)()
        assertTrue(rows().isEmpty())
    }

    @Test fun talkTitleFromTalkTableThenLatestMessage() = runBlocking {
        // The group takes Friends from the talk table. The one-to-one chat gives the name Bob and
        // not its stored group title. A chat with no talk and no message gives null. A talk with
        // null titles falls back to the title of the latest message, Eve sent at time 2, even
        // though that message has no body.
        val title = LineTalkTitleResolver(talks, messages, io)
        db.subscriptionDao.upsertTalk(FileRecord(group, "Ann", "Friends"))
        db.subscriptionDao.upsertTalk(FileRecord(user, "Bob", "ignored"))
        assertEquals("Friends", title.execute(group))
        assertEquals("Bob", title.execute(user))

        val other = ChatId("u2")
        assertNull(title.execute(other))
        db.subscriptionDao.upsertTalk(FileRecord(other, null, null))
        insert(1, other, "Eve", "hi")
        insert(2, other, "Eve sent", null, stamp = "https://stamp")
        assertEquals("Eve sent", title.execute(other))
    }

    @Test fun talkListsMessagesWithMediaFilesByAccessLevel() = runBlocking {
        insert(1_000, user, "Bob", "hi")
        insert(3_000, user, "Bob", null, stamp = "https://stamp")
        // The source fixes LINE's folder once per class load, so the files go where it looks.
        val lineDir = app.chat.LocalChatFileSource::class.java.getDeclaredField("LINE_DATA_DIR")
            .apply { isAccessible = true }.get(null) as File
        // Images for chat u1 go under storage/mo/u1, and each file's last-modified time serves as
        // its timestamp.
        val dir = File(lineDir, "storage/mo/u1")
        dir.mkdirs()
        // 42.jpg at 2000 lies between the two messages and is listed; 41.jpg at 500 is absent from
        // the expected three timestamps.
        File(dir, "42.jpg").apply { writeText("x"); setLastModified(2_000) }
        File(dir, "41.jpg").apply { writeText("x"); setLastModified(500) }
        val search = LineMessageSearch(messages, io)

        // Without file access, only the stored rows come back: a titled text and a stamp.
        val none = search.execute(user, AccessLevel.None).first()
        assertEquals(listOf(TitledMessage::class, StampMessage::class), none.map { it::class })
        // With file access the image joins them, and the list comes back in time order: 1000,
        // 2000, 3000.
        val files = search.execute(user, AccessLevel.FileAccess).first()
        assertEquals(listOf(1_000L, 2_000L, 3_000L), files.map { it.timestamp })
        assertTrue((files[1] as ImageMessage).filePath.endsWith("42.jpg"))
    }
}

/** The LINE list use case over [db], built as the graph builds it (unpaid user). */
fun lineListLoader(db: NozokimiDatabase, io: CoroutineDispatcher = Dispatchers.IO) = run {
    // Each call makes new repositories over db, so two loaders share only the database.
    val context = RuntimeEnvironment.getApplication()
    val messages = LineMessageMediaRepository(db.accountDao, app.chat.LocalChatFileSource(), app.chat.LocalChatFileSource(), io)
    RecentMessageListLoader(premiumRepository(), LineRecentMessageRepository(db.rewardDao, io),
        LineRecentTalkRepository(db.offerDao, io), LineTalkDataRepository(db.subscriptionDao, io), messages,
        NativeAdCache(context, io), RemoteConfigClient(), NotificationListenerHelper(context), io)
}
