/*
 * Sends hand-built notifications through NotificationParser.parse and checks which typed
 * notification comes back for each package. The parser picks the type from the package, and the
 * tag and action labels decide whether a notification counts as a message at all. Anything that
 * does not qualify parses to null.
 */
package app.twitter3

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Process
import android.service.notification.StatusBarNotification
import app.line.notification.LineNotification
import app.notify.orca.OrcaNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationParserTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The action labels are added in order, all sharing one immutable PendingIntent. Every
     * notification gets id 1 and post time 1.
     */
    private fun posted(pkg: String, tag: String?, title: String, text: String, vararg actions: String): StatusBarNotification {
        val builder = Notification.Builder(app, "c").setContentTitle(title).setContentText(text)
        val intent = PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        actions.forEach { builder.addAction(Notification.Action.Builder(null as Icon?, it, intent).build()) }
        return StatusBarNotification(pkg, pkg, 1, tag, 0, 0, 0, builder.build(), Process.myUserHandle(), 1L)
    }

    private fun parse(sbn: StatusBarNotification) = NotificationParser.parse(app, sbn)

    @Test
    fun eachAppsMessageIsTypedAndOtherNotificationsAreIgnored() {
        // For Line notifications, the chat id is taken from the notification tag.
        val line = parse(posted("jp.naver.line.android", "u1", "Alice", "hi")) as LineNotification
        assertEquals("u1", line.chatId.value)
        // This Twitter notification has a null tag; it counts as a direct message because of its
        // two actions, and its title is the content title.
        val dm = parse(posted("com.twitter.android", null, "Bob", "Bobさん: hey", "Reply", "Mark as read")) as TwitterNotification
        assertEquals("Bob", dm.getTitle2().value)
        val orca = parse(posted("com.facebook.orca", "ONE_TO_ONE:1:2", "Carol", "yo")) as OrcaNotification
        // For Orca notifications, the thread tag is taken from the notification tag, which is why
        // the untagged one below parses to null.
        assertEquals("ONE_TO_ONE:1:2", orca.threadTag.value)

        // A tweet's notification (it can be liked), LINE's own notice, a Messenger one without a
        // thread, and another app's notification.
        assertNull(parse(posted("com.twitter.android", null, "Bob", "tweet", "Reply", "Mark as read", "Like")))
        assertNull(parse(posted("jp.naver.line.android", "u1", "LINE", "Update")))
        assertNull(parse(posted("com.facebook.orca", null, "Carol", "yo")))
        assertNull(parse(posted("com.example.chat", "u1", "Dave", "hi")))
    }
}
