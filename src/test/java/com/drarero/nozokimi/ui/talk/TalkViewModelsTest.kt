/*
 * Builds the X talk screen's TalkViewModel directly, with the real loader, reader, remover and
 * plan repository over a test database, plus AppPrefs and Firebase instances. Its actions flow is
 * collected on the main dispatcher, events are dispatched, and the resulting effects are compared
 * in order. onCreate is then called on a bare lifecycle owner to check that openings are counted
 * in AppPrefs.
 */
package com.drarero.nozokimi.ui.talk

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.AnalyticsEventLogger
import app.AppPrefs
import app.analytics.FirebaseEventTracker
import app.billing.PurchaseManager
import app.fcm.FcmTokenRepository
import app.remoteconfig.RemoteConfigClient
import app.twitter.messages.TwitterMessageReader
import app.twitterdata.TwitterMessageDataRepository
import app.twittertalk.TwitterMessageRemover
import app.twittertalk.TwitterTalkLoader
import com.drarero.nozokimi.infra.db.buildDatabase
import com.drarero.nozokimi.ui.twitter.talk.TalkEffect
import com.drarero.nozokimi.ui.twitter.talk.TalkEvent
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paywall.PackageRepository
import signin.AuthManager
import com.drarero.nozokimi.ui.twitter.talk.TalkViewModel as TwitterTalkViewModel

/** The rules of the X talk screen's view model that TalkScreensTest doesn't drive: launch confirmation, close-ad card, links, opening count. */
@RunWith(RobolectricTestRunner::class)
class TalkViewModelsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = buildDatabase(app)
    private val io = Dispatchers.IO
    private val prefs = AppPrefs(app)
    private val analytics = FirebaseAnalytics.getInstance(app)
    /**
     * initializeApp runs first so that FirebaseAuth.getInstance finds an app. PackageRepository is
     * then wired to PurchaseManager and AuthManager over the same prefs.
     */
    private val plans = FirebaseApp.initializeApp(app).let {
        val auth = FirebaseAuth.getInstance()
        PackageRepository(PurchaseManager(app, prefs), AuthManager(app, FcmTokenRepository(prefs, auth), auth, RemoteConfigClient(), CoroutineScope(io)), io)
    }
    private val twitter = TwitterMessageDataRepository(db.cacheDao, io)

    @After fun close() = db.close()

    /**
     * Runs the main looper's tasks, checks value and sleeps 10 ms, up to 300 times. It returns the
     * first non-null value.
     */
    private fun <T : Any> await(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        fail("timed out")
        throw IllegalStateException()
    }

    /**
     * The title enters through SavedStateHandle under the key twitterTitle. The loader, reader and
     * remover all share one repository over the test database.
     */
    private fun twitterVm(title: String) = TwitterTalkViewModel(
        SavedStateHandle(mapOf("twitterTitle" to title)), TwitterTalkLoader(twitter, io), TwitterMessageReader(twitter, io),
        TwitterMessageRemover(twitter, io), plans, prefs, RemoteConfigClient(), FirebaseEventTracker(analytics), AnalyticsEventLogger(prefs, analytics),
    )

    @Test fun launchAsksUntilNeverShownTheCloseAdCardLeadsToPremiumAndOpeningsAreCounted() {
        val vm = twitterVm("club")
        val effects = mutableListOf<TalkEffect>()
        // Collection starts before the first dispatch, and on Main.immediate it begins at once, so
        // effects from the first event already reach the list.
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.actions.collect { effects += it } }
        // The first launch is expected to ask for confirmation. After setLaunchTwitterShowNever,
        // the same event is expected to launch straight away.
        vm.dispatch(TalkEvent.OnLaunchClick)
        vm.setLaunchTwitterShowNever()
        vm.dispatch(TalkEvent.OnLaunchClick)
        // A single click on the close-ad card is expected to give two effects: the premium
        // suggestion toast, then the move to premium.
        vm.dispatch(TalkEvent.OnCloseAdClick)
        vm.dispatch(TalkEvent.OnTextLinkClick("https://example.com"))
        val expected = listOf(TalkEffect.ShowConfirmLaunchDialog, TalkEffect.LaunchTwitter, TalkEffect.ShowSuggestPremiumToast,
            TalkEffect.MoveToPremium, TalkEffect.OpenWebLink("https://example.com"))
        // Finish is left out of the comparison, so whether and when it is emitted does not change
        // the result. Five effects are awaited.
        assertEquals(expected, await { effects.filter { it != TalkEffect.Finish }.takeIf { it.size == 5 } })
        // onCreate takes a LifecycleOwner, so a minimal one backed by its own LifecycleRegistry is
        // enough here.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        // Each onCreate is expected to count one opening: two calls give a launchCount of 2,
        // starting from fresh prefs.
        repeat(2) { vm.onCreate(owner) }
        assertEquals(2, prefs.launchCount)
    }
}
