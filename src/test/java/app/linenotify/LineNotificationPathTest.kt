/*
 * Replays what the listener does with a group-chat notification. It parses the notification and
 * drops it when the deduplicator finds the message already stored; otherwise it stores the message
 * and talk and saves the large icon. The three repositories share one database and the chat id
 * c42. After three posts the test checks the stored count, the talk's group title and the saved
 * icon.
 */
package app.linenotify

import android.app.Notification
import android.graphics.Bitmap
import android.os.Process
import android.service.notification.StatusBarNotification
import app.chat.TreeChatFileSource
import app.line.LineRecentTalkRepository
import app.line.image.LineMessageMediaRepository
import app.line.notification.ChatId
import app.line.notification.LineNotification
import app.twitter3.NotificationParser
import app.linedata.LineTalkDataRepository
import com.drarero.nozokimi.infra.db.buildDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LineNotificationPathTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = buildDatabase(app)
    private val io = Dispatchers.IO
    /**
     * Both file sources are TreeChatFileSource over the test application.
     */
    private val messages = LineMessageMediaRepository(db.accountDao, TreeChatFileSource(app), TreeChatFileSource(app), io)
    private val talks = LineTalkDataRepository(db.subscriptionDao, io)
    private val icons = LineRecentTalkRepository(db.offerDao, io)
    private val chat = ChatId("c42")

    @After fun close() = db.close()

    /** As LINE posts a group message: tagged with the chat id, the group as conversation title. */
    private fun posted(sender: String, text: String, time: Long) = StatusBarNotification(
        "jp.naver.line.android", "jp.naver.line.android", 1, chat.value, 0, 0, 0,
        Notification.Builder(app, "c").setContentTitle(sender).setContentText(text)
            .setLargeIcon(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
            .addExtras(android.os.Bundle().apply { putCharSequence(Notification.EXTRA_CONVERSATION_TITLE, "Family") })
            .build(),
        Process.myUserHandle(), time,
    )

    /** What the service does with a LINE notification before re-posting it; false when dropped. */
    private suspend fun receive(sender: String, text: String, time: Long): Boolean {
        // The cast fails the test if the parser returns any other type for this notification.
        val notification = NotificationParser.parse(app, posted(sender, text, time)) as LineNotification
        // The duplicate check runs before the sync, so a repeated message is never written and its
        // icon is not saved again.
        if (LineTalkDeduplicator(messages, io).isDuplicated(notification)) return false
        LineTalkSyncer(messages, talks, io).syncLineTalk(notification)
        LineIconSaver(app, icons, io).saveLineIcon(notification)
        return true
    }

    @Test
    fun messageIsSavedOnceWithItsTalkAndIcon() = runBlocking {
        // Alice's hi at 1 is stored; the same sender and text at 2 is a duplicate even though the
        // time differs; Bob's hi at 3 is new, so two messages end up stored.
        assertTrue(receive("Alice", "hi", 1L))
        assertFalse(receive("Alice", "hi", 2L))
        assertTrue(receive("Bob", "hi", 3L))
        // As used here, connect() yields the stored message count.
        assertEquals(2, messages.connect())
        // The group title Family comes from the conversation-title extra, not from the sender.
        assertEquals("Family", talks.findTalk(chat)?.groupTitle)
        // single() requires exactly one icon row for c42, and it must hold a bitmap.
        assertNotNull(icons.findAll().first().single { it.chatId == chat }.bitmap)
    }
}
