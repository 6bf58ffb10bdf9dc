/*
 * Drives NotificationGetterService with notifications built the way Twitter and Messenger post
 * them. It checks both the app's own reposts and the rows the service stores. Before each test,
 * the androidx.startup provider builds the app's graph. The test keeps its own handle to the same
 * database file and reads rows back through the repositories. Teardown destroys the service,
 * closes that handle, and cancels and prunes WorkManager work so nothing carries over into the
 * next test.
 */
package com.drarero.nozokimi

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Process
import android.service.notification.StatusBarNotification
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.AppPrefs
import app.notify.orca.OrcaThreadTag
import app.orca.repo.OrcaMessageRepository
import app.twitter3.NotificationParser
import app.twitter3.NotificationTitle
import app.twitterdata.TwitterMessageDataRepository
import com.drarero.nozokimi.infra.db.buildDatabase
import com.drarero.nozokimi.worker.VoiceOverNotificationServiceWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowTextToSpeech

/** The listener service as the system binds it, built by the app's graph, with Twitter and Messenger posts. */
@RunWith(RobolectricTestRunner::class)
class NotificationGetterServiceTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val db = buildDatabase(app) // the file the app's graph opens, read beside it
    /**
     * Only the controller is built here; each test calls create(), and close() destroys it.
     */
    private val controller = Robolectric.buildService(NotificationGetterService::class.java)

    @Before fun start() {
        // Clears any leftover delegate before startup, so the graph gets this test's WorkManager.
        WorkManagerImpl.setDelegate(null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    @After fun close() {
        controller.destroy()
        db.close()
        WorkManager.getInstance(app).run { cancelAllWork().result.get(); pruneWork().result.get() }
        WorkManagerImpl.setDelegate(null)
    }

    /** As each app posts it: Twitter's DM carries Reply and Mark as read, Messenger's is tagged with its thread. */
    private fun posted(pkg: String, tag: String?, title: String, text: String, vararg actions: String): StatusBarNotification {
        val builder = Notification.Builder(app, "c").setContentTitle(title).setContentText(text)
        // Every action shares one immutable PendingIntent over an empty Intent; the actions differ
        // only in their titles.
        val intent = PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        actions.forEach { builder.addAction(Notification.Action.Builder(null as Icon?, it, intent).build()) }
        // Notification id 1 and post time 1 are fixed; the tag is whatever the caller passes, null
        // for Twitter.
        return StatusBarNotification(pkg, pkg, 1, tag, 0, 0, 0, builder.build(), Process.myUserHandle(), 1L)
    }

    /**
     * Pairs each repost's channel with "title / text", so one string shows both fields in an
     * assertion failure.
     */
    private fun ownNotifications() = notifications.allNotifications.map {
        it.channelId to "${it.extras.getString(Notification.EXTRA_TITLE)} / ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}"
    }

    @Test
    fun twitterDmAndMessengerMessageAreSavedAndRepostedWithSenderAndText() {
        val service = controller.create().get()
        // The Twitter DM text carries the sender prefix "Bobさん: ", while the repost below shows
        // "Bob : hey".
        service.onNotificationPosted(posted("com.twitter.android", null, "Bob", "Bobさん: hey", "Reply", "Mark as read"))
        service.onNotificationPosted(posted("com.facebook.orca", "ONE_TO_ONE:1:2", "Carol", "yo"))
        // Polls up to 500 times, about 10 s, until both reposts exist; the comparison is done as
        // sets, so their order does not matter.
        repeat(500) { if (notifications.allNotifications.size < 2) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

        val channel = "${app.packageName}.new.message"
        val name = app.getString(R.string.app_name)
        assertEquals(setOf(
            channel to "$name [${app.getString(R.string.common__twitter)}] / Bob : hey",
            channel to "$name [${app.getString(R.string.common__facebook)}] / Carol : yo",
        ), ownNotifications().toSet())
        runBlocking {
            // The stored Twitter row keeps the text exactly as posted, prefix included, and is
            // found under the notification title.
            assertEquals(listOf("Bobさん: hey"), TwitterMessageDataRepository(db.cacheDao, Dispatchers.IO).observe(NotificationTitle("Bob")).first().map { it.body })
            // The Messenger row is found under the notification's tag, ONE_TO_ONE:1:2.
            assertEquals(listOf("yo"), OrcaMessageRepository(db.notificationDao, Dispatchers.IO).observe(OrcaThreadTag("ONE_TO_ONE:1:2")).first().map { it.body })
        }
    }

    @Test
    fun messengerMessageWhoseLargeIconIsNoBitmapIsStillReposted() {
        val service = controller.create().get()
        val carol = posted("com.facebook.orca", "ONE_TO_ONE:1:2", "Carol", "yo")
        // The large icon is a resource Icon rather than a Bitmap; the repost must still happen.
        carol.notification.extras.putParcelable(Notification.EXTRA_LARGE_ICON, Icon.createWithResource(app, R.drawable.badge_background))
        service.onNotificationPosted(carol)
        repeat(500) { if (notifications.allNotifications.isEmpty()) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

        assertEquals(listOf("${app.getString(R.string.app_name)} [${app.getString(R.string.common__facebook)}] / Carol : yo"), ownNotifications().map { it.second })
    }

    @Test
    fun voiceOverDoesNotSpeakForAUserWhoIsNotPremiumEvenWithTtsOn() {
        // TTS is enabled before the service is created.
        AppPrefs(app).setTtsEnabled(true)
        val service = controller.create().get()
        // The notification is parsed here and handed to onPosted inside runBlocking, so the
        // assertions run only after handling completes, instead of racing onNotificationPosted.
        val dm = NotificationParser.parse(service, posted("com.twitter.android", null, "Bob", "Bobさん: hey", "Reply", "Mark as read"))!!
        runBlocking { service.onPosted(dm) } // returns after the speaker's turn

        // The message is still reposted once, even though nothing is spoken.
        assertEquals(1, notifications.allNotifications.size)
        assertEquals(emptyList<String>(), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList)
        val voiceOverWork = WorkManager.getInstance(app).getWorkInfosByTag(VoiceOverNotificationServiceWorker::class.java.name).get()
        // No voice-over work was scheduled either.
        assertEquals(0, voiceOverWork.size)
    }
}
