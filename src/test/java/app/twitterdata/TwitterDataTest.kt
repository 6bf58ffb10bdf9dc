/*
 * Tests the Twitter data layer on a real database. Each post builds a TwitterNotification from an
 * untagged notification, then stores its message and icon through the two updaters. The recent use
 * case groups messages by notification title into rows of newest body and unread count, ordered
 * newest first. The second test checks each write operation in turn: mark one title read, remove
 * one message, delete one title, mark all read, and delete everything.
 */
package app.twitterdata

import android.graphics.Bitmap
import app.twitter.TwitterIconUpdater
import app.twitter.TwitterMessageUpdater
import app.twitter.messages.TwitterMessageReader
import app.twitter.messages.TwitterMessageRefresher
import app.twitter.messages.TwitterRecentMessagesUseCase
import app.twitter3.NotificationTitle
import app.twitter3.TwitterNotification
import app.twittermessage.TwitterMessageCleaner
import app.twittermessage.TwitterMessageDeleter
import app.twittertalk.TwitterMessageRemover
import app.twittertalk.TwitterTalkLoader
import com.drarero.nozokimi.infra.db.buildDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TwitterDataTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = buildDatabase(app)
    private val io = Dispatchers.IO
    private val messages = TwitterMessageDataRepository(db.cacheDao, io)
    private val icons = TwitterIconDataRepository(db.logDao, io)
    /**
     * Joins the recent-message rows with the stored icons by title.
     */
    private val recent = TwitterRecentMessagesUseCase(TwitterRecentDataRepository(db.historyDao, io), icons, io)

    @After fun close() = db.close()

    private suspend fun post(title: String, text: String, time: Long, icon: Bitmap? = null) {
        // The tag is null and no actions are added; the parser is skipped here, so neither is
        // needed.
        val notification = TwitterNotification(posted("com.twitter.android", null, title, text, time, icon))
        TwitterMessageUpdater(messages, io).syncMessage(notification)
        TwitterIconUpdater(app, icons, io).syncIcon(notification)
    }

    private suspend fun rows() = recent.execute().first().map { Triple(it.title.value, it.body, it.unreadCount) }

    @Test fun recentListGivesEachTitleItsNewestMessageUnreadCountAndIcon() = runBlocking {
        post("x", "x1", 1)
        post("y", "y1", 2)
        post("x", "x2", 3, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
        val list = recent.execute().first()
        // x has two unread messages, and its newest, x2 at time 3, puts it ahead of y at time 2.
        assertEquals(listOf(Triple("x", "x2", 2L), Triple("y", "y1", 1L)), rows())
        // The icon posted with x2 shows on x's row, and y has none.
        assertEquals(listOf(true, false), list.map { it.icon != null })
    }

    @Test fun markReadDeleteMessageDeleteTalkAndDeleteAllChangeOnlyTheirRows() = runBlocking {
        val x = NotificationTitle("x")
        post("x", "x1", 1)
        post("y", "y1", 2)
        post("x", "x2", 3)
        post("z", "z1", 4)
        TwitterMessageReader(messages, io).markAsRead(x)
        // Marking x read zeroes its count but keeps its place, since x2 at time 3 is still its
        // newest.
        assertEquals(listOf(Triple("z", "z1", 1L), Triple("x", "x2", 0L), Triple("y", "y1", 1L)), rows())
        // The talk loader lists x's messages; single picks the one whose body is x2, so its id can
        // be removed.
        val x2 = TwitterTalkLoader(messages, io).execute(x).first().single { it.body == "x2" }
        TwitterMessageRemover(messages, io).execute(x2.id)
        // With x2 gone, x1 at time 1 is x's newest message, so x falls behind y at time 2.
        assertEquals(listOf(Triple("z", "z1", 1L), Triple("y", "y1", 1L), Triple("x", "x1", 0L)), rows())
        TwitterMessageDeleter(messages, io).delete(NotificationTitle("y"))
        assertEquals(listOf("z", "x"), rows().map { it.first })
        TwitterMessageCleaner(messages, io).markAllAsRead()
        assertEquals(listOf(0L, 0L), rows().map { it.third })
        TwitterMessageRefresher(messages, io).deleteAll()
        assertEquals(emptyList<Any>(), rows())
    }
}
