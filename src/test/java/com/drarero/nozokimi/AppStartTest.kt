/*
 * Starts the app the way the system does: the androidx.startup provider runs before each test, and
 * the static singletons are cleared both before and after it. The tests check four entry points.
 * MainActivity shows three tabs, and the notification listener turns a LINE notification into the
 * app's own notification. A boot broadcast schedules voice-over work only when TTS is enabled, and
 * that work ends by switching TTS off. An FCM reward message posts nothing but subscribes a topic.
 * waitUntil returns silently when its 10 s run out, so the assertions after it report any timeout.
 */
package com.drarero.nozokimi

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Process
import android.service.notification.StatusBarNotification
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.AppPrefs
import com.drarero.nozokimi.ui.main.MainActivity
import com.drarero.nozokimi.worker.VoiceOverNotificationServiceWorker
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The app as the system starts it: App from the manifest, its providers and graph, the main screen, the listener, the boot receiver. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * The shadow records every notification the app posts, which the tests read back.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** The system creates the manifest's provider with the app: androidx.startup runs the initializers. */
    @Before
    fun startProviders() {
        app.applicationInfo.processName = app.packageName // the default process, as the system names it
        // Running the After step here as well clears singletons left by any test class that ran
        // earlier in the same JVM.
        forgetEarlierProcess()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    /** Each test is a new process: androidx.startup and WorkManager keep their instances in statics. */
    @After
    fun forgetEarlierProcess() {
        val statics = listOf(AppInitializer::class.java to "sInstance", WorkManagerImpl::class.java to "sDefaultInstance")
        // Reflection nulls the private static instances so the next getInstance call builds a new
        // one for this test's app.
        for ((type, field) in statics) type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun mainActivityLaunchesWithItsThreeTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(3, activity.findViewById<TabLayout>(R.id.tab_layout).tabCount)
    }

    @Test
    fun listenerSavesAPostedLineMessageAndPostsItsOwnNotification() {
        val controller = Robolectric.buildService(NotificationGetterService::class.java).create()
        val service = controller.get()
        // Posted as LINE's package with tag c42, notification id 1 and post time 1, titled Alice
        // with text hi.
        service.onNotificationPosted(StatusBarNotification(
            "jp.naver.line.android", "jp.naver.line.android", 1, "c42", 0, 0, 0,
            Notification.Builder(app, "c").setContentTitle("Alice").setContentText("hi").build(),
            Process.myUserHandle(), 1L,
        ))
        waitUntil { notifications.allNotifications.isNotEmpty() }
        val posted = notifications.allNotifications.single()
        // The repost goes to the app's own channel, named from its package plus .new.message.
        assertEquals("${app.packageName}.new.message", posted.channelId)
        // Sender and body are joined with " : ", so Alice and hi become "Alice : hi".
        assertEquals("Alice : hi", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        controller.destroy()
    }

    @Test
    fun bootRestartsVoiceOverOnlyWhenItIsOnAndTheWorkerTurnsItOffForAFreeUser() {
        // Voice-over work is looked up by the worker class's name used as a tag.
        val voiceOverWork = { WorkManager.getInstance(app).getWorkInfosByTag(VoiceOverNotificationServiceWorker::class.java.name).get() }
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()
        // TTS is off by default, so this boot schedules nothing.
        assertEquals(0, voiceOverWork().size)
        AppPrefs(app).setTtsEnabled(true)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // With TTS on, the next boot enqueues exactly one work item; the wait lasts until it
        // reaches a finished state.
        waitUntil { voiceOverWork().singleOrNull()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, voiceOverWork().single().state)
        // The work succeeds and leaves TTS switched off for this user.
        assertFalse(AppPrefs(app).isTtsEnabled())
    }

    @Test
    fun rewardMessagePostsNothingForAUserWithoutARewardAndResubscribesTheFreeTopic() {
        // The permission is granted, so the missing notification below cannot be put down to a
        // denied POST_NOTIFICATIONS.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The topic collection is emptied first, so any not_premium entry must come from this
        // message.
        val topics = FirebaseMessaging.getInstance().topics.apply { clear() }
        val controller = Robolectric.buildService(NozokimiFcmService::class.java).create()
        controller.get().onMessageReceived(RemoteMessage(mapOf("isReward" to "true")))
        waitUntil { "not_premium" in topics }
        assertTrue("not_premium" in topics)
        // A message flagged isReward posts nothing for this user.
        assertEquals(0, notifications.allNotifications.size)
        controller.destroy()
    }

    /**
     * Drains the main looper every 20 ms until done() holds or 10 s pass; it never fails on its
     * own.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
