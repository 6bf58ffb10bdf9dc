/*
 * Runs the Orca tab end to end inside Robolectric. Three notifications go through the real
 * listener service and into the database. The main activity then opens on the Orca tab, and the
 * test reads each row's texts back from the laid-out RecyclerView. It long-presses a row and
 * confirms the delete. It then opens the close-button dialog and marks everything read, checking
 * the rows after each step and the toast at the end. Database work finishes off the main thread,
 * so every check polls through rowsWhen instead of reading the rows once.
 */
package app.orca.talk

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding2.PlaceBaseBinding
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.notify.orca.OrcaNotification
import app.twitterdata.posted
import com.drarero.nozokimi.App
import com.drarero.nozokimi.NotificationGetterService
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.main.MainActivity
import com.drarero.nozokimi.ui.main.TargetTab
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The Messenger tab as the app runs it: the listener stores threads, the tab lists them and acts on them. */
@RunWith(RobolectricTestRunner::class)
class OrcaUserListFragmentTest {
    private val app = RuntimeEnvironment.getApplication() as App

    /**
     * The test assigns this before any UI work, and forgetWork tears it down.
     */
    private lateinit var screen: ActivityController<MainActivity>

    /** WorkManager's instance is static and outlives the test: the main screen's voice-over work goes with the screen. */
    @After fun forgetWork() {
        screen.pause().stop().destroy()
        WorkManager.getInstance(app).run { cancelAllWork().result.get(); pruneWork().result.get() }
        // Clearing the delegate again means the next test's WorkManager does not reuse this app's
        // instance.
        WorkManagerImpl.setDelegate(null)
    }

    @Test fun messengerTabListsThreadsDeletesOneAfterConfirmAndMarksAllRead() {
        // The delegate must be cleared before the startup provider runs, or the WorkManager
        // initializer would keep an instance from an earlier test.
        WorkManagerImpl.setDelegate(null)
        // Runs the androidx startup initializers under the same authority the manifest declares,
        // as an app launch would.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val service = Robolectric.buildService(NotificationGetterService::class.java).create().get()
        // runBlocking makes all three saves finish before the screen opens. Two messages go to
        // thread 1:2 and one to thread 1:3.
        runBlocking {
            for ((tag, text) in listOf("ONE_TO_ONE:1:2" to "a1", "ONE_TO_ONE:1:2" to "a2", "ONE_TO_ONE:1:3" to "b1"))
                // Each message's time is its text's hash code: "a1" gives 3056, "a2" gives 3057
                // and "b1" gives 3087. Thread 1:3 therefore holds the newest message.
                service.onPosted(OrcaNotification(posted("com.facebook.orca", tag, "T$tag", text, text.hashCode().toLong())))
        }
        screen = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, TargetTab.OrcaTab)).setup()
        val activity = screen.get()
        // The fragment is looked up again on each call, and exactly one OrcaUserListFragment must
        // be attached.
        val binding = { DataBindingUtil.findBinding<PlaceBaseBinding>(activity.supportFragmentManager.fragments
            .filterIsInstance<OrcaUserListFragment>().single().requireView())!! }
        val list = { binding().recyclerView }
        // Collects every TextView's text in depth-first order, so a row's first entry is its title
        // and its last entry is its unread count.
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.text?.toString())
        fun rows(): List<List<String>> {
            // The RecyclerView only creates child views after a measure and layout pass; the 1000
            // by 2000 bounds leave room for every row.
            list().measure(0, 0); list().layout(0, 0, 1000, 2000)
            return (0 until list().childCount).map { texts(list().getChildAt(it)) }
        }
        fun rowsWhen(ready: (List<List<String>>) -> Boolean): List<List<String>> {
            val deadline = System.currentTimeMillis() + 10_000
            // Sleeps 20 ms and then drains the main looper on each pass, for up to 10 seconds. It
            // returns the rows even on timeout, so the assertion that follows shows what was
            // actually there.
            while (!ready(rows()) && System.currentTimeMillis() < deadline) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
            return rows()
        }
        fun labels() = (ShadowDialog.getLatestDialog() as AlertDialog).listView.adapter.run { (0 until count).map { getItem(it) } }
        // If the label is not in the dialog, indexOf gives -1 and the click misses every item.
        fun pick(label: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            .performItemClick(null, labels().indexOf(activity.getString(label)), 0)

        // Titles are "T" plus the tag because of how onPosted was fed. Thread 1:3 comes first
        // because its message time, 3087, is the newest, and thread 1:2 shows its two unread
        // messages.
        assertEquals(listOf("TONE_TO_ONE:1:3" to "1", "TONE_TO_ONE:1:2" to "2"), rowsWhen { it.size == 2 }.map { it[0] to it.last() })
        list().getChildAt(0).performLongClick()
        assertEquals(listOf(R.string.user_dialog_label_talk, R.string.user_dialog_label_already_read,
            R.string.user_dialog_label_delete).map(activity::getString), labels())
        pick(R.string.user_dialog_label_delete)
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(listOf("TONE_TO_ONE:1:2"), rowsWhen { it.size == 1 }.map { it[0] })

        binding().closeButton.performClick()
        ShadowLooper.idleMainLooper()
        pick(R.string.action_dialog__all_read)
        // After marking all read, the one remaining thread must show 0 unread.
        assertEquals("0", rowsWhen { it.single().last() == "0" }.single().last())
        // The toast carries a custom view, so the test reads the text from that view's data
        // binding rather than from the toast itself.
        assertEquals(activity.getString(R.string.snack_read_all_talks), DataBindingUtil
            .getBinding<app.databinding2.ImageTextBinding>(org.robolectric.shadows.ShadowToast.getLatestToast().view!!)!!.label)
    }
}
