/*
 * Runs a reward push end to end. The androidx.startup provider sets the app up, a signed-in
 * anonymous user gets an expiry claim three days ahead, and the messaging service built by
 * Robolectric receives an isReward message. The notification is posted asynchronously, so the test
 * polls for it before checking its title and the premium screen its intent opens.
 */
package app.notification2

import android.Manifest
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.drarero.nozokimi.App
import com.drarero.nozokimi.NozokimiFcmService
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.premium.PremiumActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A reward push, as the messaging service created by the graph receives it. */
@RunWith(RobolectricTestRunner::class)
class RewardNotificationTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun startProviders() {
        // Drops any WorkManager delegate left by an earlier test before the startup provider runs
        // its initializers.
        WorkManagerImpl.setDelegate(null)
        // Registering the provider runs the app's androidx.startup initializers as they would run
        // at launch.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    @After
    fun signOut() {
        WorkManagerImpl.setDelegate(null)
        // Signing out keeps the anonymous user from carrying into other tests.
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun aRewardPushTellsAGuestUntilWhenPremiumIsGivenAndOpensPremiumWithGoogleLogin() {
        // Posting notifications needs this runtime permission on newer Android versions.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val user = FirebaseAuth.getInstance().signInAnonymously().result.user!!
        // The expiry is three days ahead: 3 × 86,400,000 ms after now.
        user.idTokenClaims = mapOf("expiredAtMillis" to System.currentTimeMillis() + 3 * 86_400_000L)
        // create() runs onCreate, so the service has its dependencies before the message arrives.
        Robolectric.buildService(NozokimiFcmService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("isReward" to "true")))

        // Polls for up to ten seconds, idling the main looper every 20 ms so work posted there can
        // run, and stops as soon as notification 30000 appears.
        val deadline = System.currentTimeMillis() + 10_000
        while (notifications.getNotification(30000) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        val posted = notifications.getNotification(30000)
        assertEquals(app.getString(R.string.offer_wall__reward_notification_title), posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        // The last intent saved in the content PendingIntent must open PremiumActivity with
        // needGoogleLogin set to true.
        val opened = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals(PremiumActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("needGoogleLogin", false))
    }
}
