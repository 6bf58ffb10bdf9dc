/*
 * Covers posting and cancelling through NotificationSender and NotificationHelper, read back from
 * Robolectric's shadow NotificationManager. The second test sets up Firebase and the purchase
 * initializer so the premium repository can be built, then turns auto-remove on. It posts one
 * notification under each key's hashCode and asks each of the three filters to update its own; as
 * the user has not paid, all three stay posted.
 */
package app.notification2

import android.app.NotificationManager
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import app.AppMessageAction
import app.notification.NotificationHelper
import androidx.startup.AppInitializer
import app.AppPrefs
import app.billing.PurchaseManager
import app.fcm.FcmTokenRepository
import app.line.notification.ChatId
import app.linenotify.LineNotificationFilter
import app.notify.PremiumNotificationUpdater
import app.notify.orca.OrcaThreadTag
import app.remoteconfig.RemoteConfigClient
import app.twitter3.NotificationTitle
import app.twittermessage.TwitterNotificationFilter
import com.drarero.nozokimi.startup.RevenueCatInitializer
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import app.analytics.FirebaseEventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import paywall.PackageRepository
import signin.AuthManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationSenderTest {
    @Test
    fun postsOnTheNewMessageChannelAndCancelsById() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val helper = NotificationHelper(app)
        // Id 7, a 4x4 large icon and null for the last argument.
        NotificationSender(app, helper).send(7, "Nozokimi [LINE]", "Alice : hi", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), null)

        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val posted = manager.getNotification(7)
        // The channel id must equal the new-message action string from AppMessageAction.
        assertEquals(AppMessageAction.getNewMessageAction(app), posted.channelId)
        assertEquals("Nozokimi [LINE]", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Alice : hi", posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // Cancelling through the helper with the same id must leave the manager empty.
        helper.cancel(7)
        assertEquals(0, manager.size())
    }

    @Test
    fun autoRemoveLeavesTheNotificationOfAUserWhoIsNotPremium() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // FirebaseAuth.getInstance below needs the default FirebaseApp; the initializer component
        // is started before PurchaseManager is built.
        FirebaseApp.initializeApp(app)
        AppInitializer.getInstance(app).initializeComponent(RevenueCatInitializer::class.java)
        // Auto-remove is on, so only the premium check stands between the filters and removal.
        val prefs = AppPrefs(app).apply { setAutoRemoveNotification(true) }
        val auth = AuthManager(app, FcmTokenRepository(prefs, FirebaseAuth.getInstance()), FirebaseAuth.getInstance(),
            RemoteConfigClient(), CoroutineScope(Dispatchers.Unconfined))
        val premium = PackageRepository(PurchaseManager(app, prefs), auth, Dispatchers.Unconfined)
        val helper = NotificationHelper(app)
        val tracker = FirebaseEventTracker(FirebaseAnalytics.getInstance(app))
        val chat = ChatId("u1"); val thread = OrcaThreadTag("ONE_TO_ONE:1:2"); val title = NotificationTitle("Bob")
        // Ids are the hashCodes of a LINE chat id, an Orca thread tag and a Twitter title, one for
        // each filter below.
        listOf(chat.hashCode(), thread.hashCode(), title.hashCode()).forEach {
            NotificationSender(app, helper).send(it, "Nozokimi", "hi", null, null)
        }

        LineNotificationFilter(prefs, premium, helper, tracker, Dispatchers.IO).updatePremiumNotification(chat)
        PremiumNotificationUpdater(prefs, premium, helper, tracker, Dispatchers.IO).updatePremiumNotification(thread)
        TwitterNotificationFilter(prefs, premium, helper, tracker, Dispatchers.IO).updatePremiumNotification(title)
        // All three notifications remain, because the user is not premium.
        assertEquals(3, shadowOf(app.getSystemService(NotificationManager::class.java)).size())
    }
}
