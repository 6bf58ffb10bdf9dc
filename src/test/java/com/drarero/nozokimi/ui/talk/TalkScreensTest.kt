/*
 * Drives the Twitter and Messenger talk screens end to end. Messages go in through
 * NotificationGetterService.onPosted, and each activity is opened from its own createIntent. The
 * list, the title, the read state in the database and deletion from the screen are then checked.
 * Loading runs off the main thread, so every check polls with await, which also runs the main
 * looper. Each opened activity's controller is kept in screens, so close can destroy it before the
 * database is closed and WorkManager is cleared.
 */
package com.drarero.nozokimi.ui.talk

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.databinding2.ImageTextBinding
import app.notify.orca.OrcaNotification
import app.notify.orca.OrcaThreadTag
import app.orca.repo.RecentMessageRepository
import app.twitter3.NotificationTitle
import app.twitter3.TwitterNotification
import app.twitterdata.TwitterMessageDataRepository
import app.twitterdata.posted
import com.drarero.nozokimi.App
import com.drarero.nozokimi.NotificationGetterService
import com.drarero.nozokimi.R
import com.drarero.nozokimi.infra.db.buildDatabase
import com.drarero.nozokimi.ui.orca.talk.OrcaTalkActivity
import com.drarero.nozokimi.ui.twitter.talk.TwitterTalkActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The Twitter and Messenger talk screens as the app opens them, over messages the listener stored. */
@RunWith(RobolectricTestRunner::class)
class TalkScreensTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val db = buildDatabase(app) // the file the app's graph opens, read beside it
    private val io = Dispatchers.IO
    /**
     * Holds the controllers of every activity that open started. close destroys each one.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before fun start() {
        // Drops any static WorkManager left from an earlier test. The InitializationProvider set
        // up next then runs the app's androidx.startup initializers against this test's
        // application, as a process start would.
        WorkManagerImpl.setDelegate(null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    /** The banner's MainViewModel queues voice-over work on a static WorkManager: it goes with the screens. */
    @After fun close() {
        // Each screen goes through pause, stop and destroy in lifecycle order, before the test's
        // own database handle is closed.
        screens.forEach { it.pause().stop().destroy() }
        db.close()
        // cancelAllWork and then pruneWork, each waited on through result.get(), so no queued work
        // and no finished record reaches the next test.
        WorkManager.getInstance(app).run { cancelAllWork().result.get(); pruneWork().result.get() }
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Runs the main looper's pending tasks, checks value and sleeps 20 ms, up to 500 times, so the
     * wait is about 10 s plus the work done. It returns the first non-null value. fail throws, so
     * the throw after it exists only to satisfy the return type.
     */
    private fun <T : Any> await(value: () -> T?): T {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out")
        throw IllegalStateException()
    }

    /**
     * Creates a real NotificationGetterService and runs the block on it inside runBlocking, so
     * every suspending onPosted call has finished before a screen is opened.
     */
    private fun listen(post: suspend NotificationGetterService.() -> Unit) =
        runBlocking { Robolectric.buildService(NotificationGetterService::class.java).create().get().post() }

    /**
     * Builds whichever activity class the intent names; the cast is unchecked because that class
     * is known only at run time. The controller is recorded for close, and setup takes the
     * activity through create, start and resume.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        .also { screens += it }.setup().get()

    /**
     * A RecyclerView makes child views only once it is measured and laid out. measure(0, 0) passes
     * UNSPECIFIED specs, and the 1000 by 2000 px layout gives the few rows here room to all become
     * children.
     */
    private fun bubbles(activity: Activity): List<TextView> {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<ViewGroup>(R.id.frame_message_container).getChildAt(0) as TextView }
    }

    /**
     * Waits until exactly count bubbles are laid out and returns their texts. A list of any other
     * size gives null, so the wait goes on.
     */
    private fun texts(activity: Activity, count: Int) = await { bubbles(activity).map { it.text.toString() }.takeIf { it.size == count } }

    /** Long press, Delete in the menu, Yes in the confirmation. */
    private fun delete(bubble: TextView) {
        bubble.performLongClick()
        // Each idle lets the next dialog show before it is read. The menu is the appcompat
        // AlertDialog and the confirmation is the framework one, hence the two casts. Item 2 is
        // the third row of the menu.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 0)
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test fun twitterTalkShowsItsTitleAndThreeMessagesMarksThemReadAndDeletesOne() {
        // Three posts share the title club and carry a rising last argument. Each text starts with
        // a sender and ": ", which the screen is expected to leave out of the bubble.
        listen {
            listOf("Aさん: hi", "Bさん: yo", "Aさん: bye").forEachIndexed { i, text ->
                onPosted(TwitterNotification(posted("com.twitter.android", null, "club", text, i + 1L)))
            }
        }
        val activity = open(TwitterTalkActivity.createIntent(app, NotificationTitle("club")))
        assertEquals(listOf("hi", "yo", "bye"), texts(activity, 3))
        // The action bar title is expected to be the NotificationTitle the screen was opened with.
        assertEquals("club", (activity as AppCompatActivity).supportActionBar!!.title)
        val stored = TwitterMessageDataRepository(db.cacheDao, io)
        // Reads through a separate repository over the test's database handle. It waits until
        // every message stored under club has readFlag set, which shows that opening the screen
        // marked them read.
        await { runBlocking { stored.observe(NotificationTitle("club")).first() }.takeIf { l -> l.all { it.readFlag } } }
        // Deletes the middle bubble, yo, so hi and bye should remain in order.
        delete(bubbles(activity)[1])
        assertEquals(listOf("hi", "bye"), texts(activity, 2))
    }

    @Test fun messengerTalkShowsItsTitleAndThreeMessagesMarksThemReadAndDeletesOne() {
        val group = OrcaThreadTag("GROUP:9")
        listen {
            listOf("Ann" to "Ann: a1", "Bob" to "Bob: b1", "Ann" to "Ann: a2").forEachIndexed { i, (sender, text) ->
                val extras = bundleOf(NotificationCompat.EXTRA_HIDDEN_CONVERSATION_TITLE to "Club")
                // The hidden conversation title Club in the extras is the name the Messenger
                // screen is expected to show. The tag GROUP:9 is what the screen is opened with.
                onPosted(OrcaNotification(posted("com.facebook.orca", group.value, sender, text, i + 1L, null, extras)))
            }
        }
        val activity = open(OrcaTalkActivity.createIntent(app, group))
        assertEquals(listOf("a1", "b1", "a2"), texts(activity, 3))
        // The title is awaited rather than read once, because it may be set after the list has
        // appeared.
        assertEquals("Club", await { (activity as AppCompatActivity).supportActionBar!!.title?.takeIf { it == "Club" } })
        // Waits until the thread's single recent-message row reports an unreadCount of 0.
        await { runBlocking { RecentMessageRepository(db.premiumDao, io).findAll().first() }.singleOrNull()?.takeIf { it.unreadCount == 0L } }
        // Deletes the first bubble, a1.
        delete(bubbles(activity)[0])
        assertEquals(listOf("b1", "a2"), texts(activity, 2))
    }

    @Test fun anUnknownTitleOrTagClosesTheScreenWithTheToast() {
        // Nothing was posted under this title or this tag, so both screens are expected to close.
        for (intent in listOf(TwitterTalkActivity.createIntent(app, NotificationTitle("nobody")), OrcaTalkActivity.createIntent(app, OrcaThreadTag("GROUP:0")))) {
            // Reset for each intent, so the toast read below belongs to this screen.
            ShadowToast.reset()
            val activity = open(intent)
            await { activity.takeIf { it.isFinishing } }
            // The toast's custom view carries an ImageTextBinding, and its label is expected to be
            // the is_not_available string.
            val toast = DataBindingUtil.getBinding<ImageTextBinding>(ShadowToast.getLatestToast().view!!)!!
            assertEquals(app.getString(R.string.is_not_available), toast.label)
        }
    }
}
