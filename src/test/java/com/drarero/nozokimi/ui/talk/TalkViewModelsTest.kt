package com.drarero.nozokimi.ui.talk

import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.AnalyticsEventLogger
import app.AppPrefs
import app.analytics.FirebaseEventTracker
import app.billing.PurchaseManager
import app.fcm.FcmTokenRepository
import app.notify.OrcaTalkSyncer
import app.notify.orca.OrcaNotification
import app.notify.orca.OrcaThreadTag
import app.orca.repo.OrcaMessageRepository
import app.orca.repo.RecentMessageRepository
import app.orcadata.OrcaTalkDataRepository
import app.orcalist.OrcaMessageReader
import app.orcatalk.OrcaMessageRemover
import app.orcatalk.OrcaMessageSearch
import app.orcatalk.OrcaTalkLoader
import app.remoteconfig.RemoteConfigClient
import app.twitter.TwitterMessageUpdater
import app.twitter.messages.TwitterMessageReader
import app.twitter3.NotificationTitle
import app.twitter3.TwitterNotification
import app.twitterdata.TwitterMessageDataRepository
import app.twitterdata.posted
import app.twittertalk.TwitterMessageRemover
import app.twittertalk.TwitterTalkLoader
import com.drarero.nozokimi.infra.db.buildDatabase
import com.drarero.nozokimi.ui.orca.talk.TalkAction
import com.drarero.nozokimi.ui.twitter.talk.TalkEffect
import com.drarero.nozokimi.ui.twitter.talk.TalkEvent
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
import com.drarero.nozokimi.ui.orca.talk.TalkViewModel as OrcaTalkViewModel
import com.drarero.nozokimi.ui.twitter.talk.TalkViewModel as TwitterTalkViewModel

/** The talk screens' view models over the real repositories: rows, read marks, delete, empty talk. */
@RunWith(RobolectricTestRunner::class)
class TalkViewModelsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = buildDatabase(app)
    private val io = Dispatchers.IO
    private val prefs = AppPrefs(app)
    private val analytics = FirebaseAnalytics.getInstance(app)
    private val plans = FirebaseApp.initializeApp(app).let {
        val auth = FirebaseAuth.getInstance()
        PackageRepository(PurchaseManager(app, prefs), AuthManager(app, FcmTokenRepository(prefs, auth), auth, RemoteConfigClient(), CoroutineScope(io)), io)
    }
    private val twitter = TwitterMessageDataRepository(db.cacheDao, io)
    private val orca = OrcaMessageRepository(db.notificationDao, io)
    private val orcaTalks = OrcaTalkDataRepository(db.settingsDao, io)

    @After fun close() = db.close()

    private fun <T : Any> await(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        fail("timed out")
        throw IllegalStateException()
    }

    private fun twitterVm(title: String) = TwitterTalkViewModel(
        SavedStateHandle(mapOf("twitterTitle" to title)), TwitterTalkLoader(twitter, io), TwitterMessageReader(twitter, io),
        TwitterMessageRemover(twitter, io), plans, prefs, RemoteConfigClient(), FirebaseEventTracker(analytics), AnalyticsEventLogger(prefs, analytics),
    )

    @Test fun twitterTalkShowsItsRowsMarksThemReadDeletesOneAndCountsLaunches() = runBlocking {
        listOf("Aさん: hi", "Bさん: yo", "Aさん: bye").forEachIndexed { i, text ->
            TwitterMessageUpdater(twitter, io).syncMessage(TwitterNotification(posted("com.twitter.android", null, "club", text, i + 1L)))
        }
        val vm = twitterVm("club")
        val rows = await { vm.messages.value?.messages?.takeIf { it.size == 3 } }
        assertEquals(listOf("A" to "hi", "B" to "yo", "A" to "bye"), rows.map { it.name to it.text })
        await { runBlocking { twitter.observe(NotificationTitle("club")).first() }.takeIf { l -> l.all { it.readFlag } } }
        val effects = mutableListOf<TalkEffect>()
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.actions.collect { effects += it } }
        vm.dispatch(TalkEvent.OnDeleteMessageClick(rows[1]))
        assertEquals(TalkEffect.ShowConfirmDeleteDialog(rows[1].id), await { effects.firstOrNull() })
        vm.dispatch(TalkEvent.OnDeleteOkClick(rows[1].id, neverShow = false))
        assertEquals(listOf("hi", "bye"), await { vm.messages.value?.messages?.takeIf { it.size == 2 } }.map { it.text })
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        repeat(2) { vm.onCreate(owner) }
        assertEquals(2, prefs.launchCount)
    }

    @Test fun messengerTalkShowsItsRowsAndTitleMarksThemReadAndDeletesOne() = runBlocking {
        val group = OrcaThreadTag("GROUP:9")
        listOf("Ann" to "Ann: a1", "Bob" to "Bob: b1", "Ann" to "Ann: a2").forEachIndexed { i, (sender, text) ->
            val extras = bundleOf(NotificationCompat.EXTRA_HIDDEN_CONVERSATION_TITLE to "Club")
            OrcaTalkSyncer(orca, orcaTalks, io).syncOrcaTalk(OrcaNotification(posted("com.facebook.orca", group.value, sender, text, i + 1L, null, extras)))
        }
        val vm = OrcaTalkViewModel(
            SavedStateHandle(mapOf("tag" to group.value)), OrcaTalkLoader(orcaTalks, orca, io), OrcaMessageSearch(orca, io), OrcaMessageReader(orca, io),
            OrcaMessageRemover(orca, io), plans, prefs, RemoteConfigClient(), FirebaseEventTracker(analytics), AnalyticsEventLogger(prefs, analytics),
        )
        val rows = await { vm.messages.value?.messages?.takeIf { it.size == 3 } }
        assertEquals(listOf("Ann" to "a1", "Bob" to "b1", "Ann" to "a2"), rows.map { it.displayTitle to it.displayBody })
        val title = vm.talkTitle.apply { observeForever {} }
        assertEquals("Club", await { title.value })
        await { runBlocking { RecentMessageRepository(db.premiumDao, io).findAll().first() }.singleOrNull()?.takeIf { it.unreadCount == 0L } }
        prefs.setConfirmDeleteMessageDialogShowNever()
        vm.dispatch(TalkAction.DeleteMessageClick(rows[0]))
        assertEquals(listOf("b1", "a2"), await { vm.messages.value?.messages?.takeIf { it.size == 2 } }.map { it.displayBody })
    }

    @Test fun launchAsksUntilNeverShownAndTheCloseAdCardLeadsToPremium() {
        val vm = twitterVm("club")
        val effects = mutableListOf<TalkEffect>()
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.actions.collect { effects += it } }
        vm.dispatch(TalkEvent.OnLaunchClick)
        vm.setLaunchTwitterShowNever()
        vm.dispatch(TalkEvent.OnLaunchClick)
        vm.dispatch(TalkEvent.OnCloseAdClick)
        vm.dispatch(TalkEvent.OnTextLinkClick("https://example.com"))
        val expected = listOf(TalkEffect.ShowConfirmLaunchDialog, TalkEffect.LaunchTwitter, TalkEffect.ShowSuggestPremiumToast,
            TalkEffect.MoveToPremium, TalkEffect.OpenWebLink("https://example.com"))
        assertEquals(expected, await { effects.filter { it != TalkEffect.Finish }.takeIf { it.size == 5 } })
    }

    @Test fun unknownTalkClosesTheScreen() {
        val vm = twitterVm("nobody")
        val effects = mutableListOf<TalkEffect>()
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.actions.collect { effects += it } }
        assertEquals(TalkEffect.Finish, await { effects.firstOrNull() })
    }
}
