/*
 * Enqueues the welcome-sale reminder on a real WorkManager set up by the app's own initializer,
 * waits for the work to finish, and reads what was posted. Remote config defaults supply the
 * title, text and remaining hours that the worker reads. The first run posts a reminder that opens
 * the premium screen. After the sale is marked finished in AppPrefs, a second run still succeeds
 * but posts nothing.
 */
package app.notification2

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.startup.InitializationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.AppPrefs
import com.drarero.nozokimi.App
import com.drarero.nozokimi.startup.WorkManagerInitializer
import com.drarero.nozokimi.ui.premium.PremiumActivity
import com.drarero.nozokimi.worker.WelcomeSaleReminderNotificationWorker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The welcome-sale reminder as WorkManager runs it: the graph's worker factory builds the worker with its notifier. */
@RunWith(RobolectricTestRunner::class)
class WelcomeSaleReminderTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** WorkManager (like androidx.startup) keeps its first instance statically, with an earlier test's app and graph. */
    private fun forgetWorkManager() {
        // Clears the delegate and, by reflection, the static default instance, so getInstance
        // later returns the WorkManager built for this test's app.
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @Before
    fun startProviders() {
        app.applicationInfo.processName = app.packageName // as on a device; else WorkManager's in-process scheduler ignores the work
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // Forgotten after the startup provider runs and before WorkManagerInitializer.create, so
        // the instance in use is the one that initializer builds.
        forgetWorkManager()
        WorkManagerInitializer().create(app)
        // The JSON gives the title Sale, the content Ends soon and 24 remaining hours.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("welcomeSaleReminderInfo" to """{"title":"Sale","content":"Ends soon","remainingHours":24}"""),
        )
    }

    @After
    fun forget() {
        WorkManagerImpl.setDelegate(null)
        // Emptied so the reminder info does not carry into other tests in the same process.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("welcomeSaleReminderInfo" to ""))
    }

    private fun runReminder() {
        // A one-time request with no constraints or delay, so it is eligible to run at once.
        val request = OneTimeWorkRequest.Builder(WelcomeSaleReminderNotificationWorker::class.java).build()
        val wm = WorkManager.getInstance(app).apply { enqueue(request) }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls the work state for up to ten seconds, idling the main looper between checks; the
        // assertion after the loop requires SUCCEEDED, so a failed or cancelled run fails the
        // test.
        while (wm.getWorkInfoById(request.id).get(1, TimeUnit.SECONDS)?.state?.isFinished != true &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(WorkInfo.State.SUCCEEDED, wm.getWorkInfoById(request.id).get()!!.state)
    }

    @Test
    fun remindsAnUnpaidUserOfTheSaleWithThePremiumScreenUntilTheSaleIsOver() {
        runReminder()
        // Looks up the reminder by the notification id the worker posts under.
        val posted = notifications.getNotification(20250528)
        assertEquals("Sale", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Ends soon", posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertEquals(PremiumActivity::class.java.name, shadowOf(posted.contentIntent).savedIntents.last().component!!.className)

        // Clears the first reminder so that the null check below can only see a new post.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        // With the sale marked finished, the worker must still succeed but post nothing.
        AppPrefs(app).setWelcomeSaleFinished()
        runReminder()
        assertNull(notifications.getNotification(20250528))
    }
}
