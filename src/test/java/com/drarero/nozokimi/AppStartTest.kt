package com.drarero.nozokimi

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Process
import android.service.notification.StatusBarNotification
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.AppPrefs
import com.drarero.nozokimi.ui.main.MainActivity
import com.drarero.nozokimi.worker.VoiceOverNotificationServiceWorker
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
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
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** The system creates the manifest's provider with the app: androidx.startup runs the initializers. */
    @Before
    fun startProviders() {
        WorkManagerImpl.setDelegate(null) // WorkManager's instance is static; each test's app initializes its own
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun mainActivityLaunchesWithItsThreeTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(3, activity.findViewById<TabLayout>(R.id.tab_layout).tabCount)
    }

    @Test
    fun listenerSavesAPostedLineMessageAndPostsItsOwnNotification() {
        val service = Robolectric.buildService(NotificationGetterService::class.java).create().get()
        service.onNotificationPosted(StatusBarNotification(
            "jp.naver.line.android", "jp.naver.line.android", 1, "c42", 0, 0, 0,
            Notification.Builder(app, "c").setContentTitle("Alice").setContentText("hi").build(),
            Process.myUserHandle(), 1L,
        ))
        val deadline = System.currentTimeMillis() + 10_000
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        val posted = notifications.allNotifications.single()
        assertEquals("${app.packageName}.new.message", posted.channelId)
        assertEquals("Alice : hi", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun bootRestartsVoiceOverOnlyWhenItIsOn() {
        val voiceOverWork = { WorkManager.getInstance(app).getWorkInfosByTag(VoiceOverNotificationServiceWorker::class.java.name).get() }
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()
        assertEquals(0, voiceOverWork().size)
        AppPrefs(app).setTtsEnabled(true)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()
        assertEquals(1, voiceOverWork().size)
    }
}
