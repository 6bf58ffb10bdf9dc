/*
 * Exercises how InstagramNotification reads a posted notification: which sender it gives as title,
 * and the tag and package checks that make its constructor throw. It also checks ThreadUserId,
 * which joins a thread id and a user id into one string and parses it back. sbn builds each
 * notification with id 1 and a tag in the direct|user;thread_id:n shape.
 */
package app.instagram

import android.app.Notification
import android.os.Process
import android.service.notification.StatusBarNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InstagramNotificationTest {
    /**
     * pkg defaults to the package the class accepts; the trailing arguments are the user handle, a
     * null override group key and post time 1.
     */
    private fun sbn(tag: String, title: String, text: String, pkg: String = "com.instagram.android") =
        StatusBarNotification(
            pkg, pkg, 1, tag, 0, 0,
            Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle(title).setContentText(text).build(),
            Process.myUserHandle(), null, 1L,
        )

    @Test
    fun senderComesFromTheTextUnderTheGenericTitleAndSuffixIsDropped() {
        val tag = "direct|42;thread_id:123"
        // Expected outcomes are Alice from "Alice: hi", Bob when two names precede the text, Bob
        // for "hi Bob: " under the title Bobさん, and the title unchanged when the text has no
        // colon.
        assertEquals("Alice", InstagramNotification(sbn(tag, "Instagram", "Alice: hi")).title)
        assertEquals("Bob", InstagramNotification(sbn(tag, "Instagram", "Alice: Bob: hi")).title)
        assertEquals("Bob", InstagramNotification(sbn(tag, "Bobさん", "hi Bob: ")).title)
        assertEquals("Bobさん", InstagramNotification(sbn(tag, "Bobさん", "hi")).title)
    }

    @Test
    fun tagsWithoutIdsAndOtherPackagesAreRejected() {
        // An empty thread_id, a tag with no user part and a foreign package must each make the
        // constructor throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { InstagramNotification(sbn("direct|42;", "Instagram", "A: b")) }
        assertThrows(IllegalArgumentException::class.java) { InstagramNotification(sbn("thread_id:1", "Instagram", "A: b")) }
        assertThrows(IllegalArgumentException::class.java) {
            InstagramNotification(sbn("direct|42;thread_id:123", "X", "y", pkg = "com.example"))
        }
    }

    @Test
    fun threadUserIdIsBuiltFromAndParsedBackToBothIds() {
        // The string form is T, then the thread id, then U, then the user id; parsing it back must
        // give an equal value, and a string with no U part is refused.
        val id = ThreadUserId(ThreadId("123"), UserId("42"))
        assertEquals("T123U42", id.value)
        assertEquals(id, ThreadUserId("T123U42"))
        assertThrows(IllegalArgumentException::class.java) { ThreadUserId("T123") }
    }
}
