/*
 * Seeds the app's database with two LINE talks and starts MainActivity after the androidx.startup
 * provider, as the app starts. It finds the LINE fragment's RecyclerView, long-presses the first
 * row, picks the menu's last entry and confirms, then waits until one row is left. The list fills
 * off the main thread, so waitFor keeps draining the main looper between checks. The After step
 * must tear the screen down before clearing WorkManager.
 */
package chat.linetalk

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.line.notification.ChatId
import com.drarero.nozokimi.infra.db.buildDatabase
import com.drarero.nozokimi.ui.main.MainActivity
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
import storage.ChatMessageRecord

/** The LINE tab of the main screen, started as the app starts it, over the app's database. */
@RunWith(RobolectricTestRunner::class)
class LineUserListFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    private lateinit var screen: ActivityController<MainActivity>

    /** WorkManager's instance is static and outlives the test: the main screen's voice-over work goes with the screen. */
    @After fun forgetWork() {
        // The screen is destroyed before the work is cleared, so it cannot enqueue more work
        // afterwards.
        screen.pause().stop().destroy()
        // Each result is awaited, so the cancel and the prune have finished before the delegate is
        // dropped and the next test starts its own.
        WorkManager.getInstance(app).run { cancelAllWork().result.get(); pruneWork().result.get() }
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Drains the main looper, then returns what() once it is non-null and passes until; it retries
     * every 20 ms and fails with "timed out" after 10 s.
     */
    private fun <T> waitFor(what: () -> T?, until: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            what()?.takeIf(until)?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first search in child order that returns the view itself or its first RecyclerView
     * descendant, or null if there is none.
     */
    private fun recycler(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    @Test fun listsStoredTalksAndDeletesOneAfterConfirmation() {
        buildDatabase(app).run {
            // Ann is written at time 1 and Bob at time 2; the handle is closed before the screen
            // opens the same file.
            runBlocking { listOf("u1" to "Ann", "u2" to "Bob").forEachIndexed { i, (chat, title) ->
                accountDao.insert(ChatMessageRecord(time = i + 1L, title = title, body = "hi", chatId = ChatId(chat), filePath = null)) } }
            close()
        }
        // Drops any delegate left by an earlier test so startup installs this test's WorkManager.
        WorkManagerImpl.setDelegate(null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen.get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<LineUserListFragment>().single()
        // Both seeded talks must appear before any row is pressed.
        val list = waitFor({ recycler(fragment.requireView()) }) { (it.adapter?.itemCount ?: 0) == 2 }
        // A measure and layout pass gives the RecyclerView child views; without it, getChildAt(0)
        // would have no row to press.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        list.getChildAt(0).performLongClick()
        val menu = waitFor({ ShadowDialog.getLatestDialog() as? AlertDialog }) { it.isShowing }
        // Picks the menu's last entry by position; no row view is needed for a list item click.
        menu.listView.performItemClick(null, menu.listView.adapter.count - 1, 0)
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Passes only once the adapter has dropped to a single row.
        waitFor({ list.adapter }) { it.itemCount == 1 }
    }
}
