/*
 * Checks the Orca data layer against a real database built from the app's database code. Each post
 * runs the two syncers on one notification, one storing the message and talk and the other storing
 * the large icon. The recent-message loader then joins messages, icons and talks into rows of
 * title, newest body and unread count. The second test applies mark-read, single-message removal,
 * thread deletion, clear-all-unread and delete-all in turn, checking after each step that only the
 * intended rows changed.
 */
package app.orcadata

import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import app.notify.OrcaIconSyncer
import app.notify.OrcaTalkSyncer
import app.notify.orca.OrcaNotification
import app.notify.orca.OrcaThreadTag
import app.orca.repo.OrcaMessageRepository
import app.orca.repo.RecentMessageRepository
import app.orcalist.OrcaMessageReader
import app.orcamessage.OrcaMessageCleaner
import app.orcatalk.OrcaMessageRemover
import app.orcatalk.OrcaMessageSearch
import app.orcatalk.OrcaTalkLoader
import app.twitterdata.posted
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
import usecase.recentmessage.OrcaMessageDeleter
import usecase.recentmessage.OrcaMessageRefresher
import usecase.recentmessage.RecentMessageListLoader

@RunWith(RobolectricTestRunner::class)
class OrcaDataTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test method, so every test gets its own database, and
     * close shuts it afterwards.
     */
    private val db = buildDatabase(app)
    private val io = Dispatchers.IO
    private val messages = OrcaMessageRepository(db.notificationDao, io)
    private val talks = OrcaTalkDataRepository(db.settingsDao, io)
    private val icons = OrcaIconDataRepository(db.trackingDao, io)
    private val recent = RecentMessageListLoader(RecentMessageRepository(db.premiumDao, io), icons, talks, io)
    private val one = OrcaThreadTag("ONE_TO_ONE:1:2")
    private val group = OrcaThreadTag("GROUP:9")

    @After fun close() = db.close()

    private suspend fun post(tag: OrcaThreadTag, sender: String, text: String, time: Long, groupName: String? = null, icon: Bitmap? = null) {
        // The group name travels in EXTRA_HIDDEN_CONVERSATION_TITLE. When no name is given the
        // extra is stored as null.
        val extras = bundleOf(NotificationCompat.EXTRA_HIDDEN_CONVERSATION_TITLE to groupName)
        val notification = OrcaNotification(posted("com.facebook.orca", tag.value, sender, text, time, icon, extras))
        OrcaTalkSyncer(messages, talks, io).syncOrcaTalk(notification)
        OrcaIconSyncer(app, icons, io).syncOrcaIcon(notification)
    }

    /**
     * first() takes the flow's current snapshot, which is newest thread first.
     */
    private suspend fun rows() = recent.execute().first().map { Triple(it.title, it.body, it.unreadCount) }

    @Test fun recentListGivesEachThreadItsNewestMessageUnreadCountAndGroupName() = runBlocking {
        post(one, "Ann", "a1", 1, icon = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
        post(group, "Bob", "Bob: g1", 2, groupName = "Club")
        // This post carries no group name, yet the row is still titled "Club", so the name stored
        // by the earlier post persists. The group's latest time, 3, places it ahead of Ann's time
        // of 1.
        post(group, "Cat", "Cat: g2", 3)
        assertEquals(listOf(Triple("Club", "Cat: g2", 2L), Triple("Ann", "a1", 1L)), rows())
        // Only Ann's post carried a large icon.
        assertEquals(listOf(false, true), recent.execute().first().map { it.icon != null })
        val title = OrcaTalkLoader(talks, messages, io)
        // The talk loader is invoked as a function and returns the title each thread's rows show.
        assertEquals(listOf("Club", "Ann"), listOf(title(group), title(one)))
    }

    @Test fun markReadDeleteMessageDeleteTalkAndDeleteAllChangeOnlyTheirRows() = runBlocking {
        val other = OrcaThreadTag("ONE_TO_ONE:1:3")
        post(one, "Ann", "a1", 1)
        post(group, "Bob", "g1", 2, groupName = "Club")
        post(one, "Ann", "a2", 3)
        post(other, "Dan", "d1", 4)
        OrcaMessageReader(messages, io)(one)
        // Marking thread one as read zeroes its count and leaves its position, which is set by a2
        // at time 3, unchanged.
        assertEquals(listOf(Triple("Dan", "d1", 1L), Triple("Ann", "a2", 0L), Triple("Club", "g1", 1L)), rows())
        val a2 = OrcaMessageSearch(messages, io)(one).first().single { it.body == "a2" }
        OrcaMessageRemover(messages, io)(a2.id)
        // Removing a2 makes a1, at time 1, Ann's newest message, so Ann drops below Club, whose
        // message is at time 2.
        assertEquals(listOf(Triple("Dan", "d1", 1L), Triple("Club", "g1", 1L), Triple("Ann", "a1", 0L)), rows())
        OrcaMessageDeleter(messages, io)(group)
        // Deleting the group thread removes its row and leaves the other two in order.
        assertEquals(listOf("Dan", "Ann"), rows().map { it.first })
        OrcaMessageCleaner(messages, io)()
        assertEquals(listOf(0L, 0L), rows().map { it.third })
        OrcaMessageRefresher(messages, io)()
        assertEquals(emptyList<Any>(), rows())
    }
}
