/*
 * Drives the Line tab's LineTalkViewModel over a real database. Rows are inserted straight through
 * the DAO, and the list is read from the messages LiveData once the main looper has drained. The
 * shared helpers below build the premium repository and tracker that other tests in the package
 * reuse. latest registers an observer and polls the looper until the queries have answered.
 */
package chat.linetalk

import androidx.lifecycle.LiveData
import androidx.startup.AppInitializer
import app.AppPrefs
import app.analytics.FirebaseEventTracker
import app.billing.PurchaseManager
import app.fcm.FcmTokenRepository
import app.line.LineRecentMessageRepository
import app.line.LineRecentTalkRepository
import app.line.image.LineMessageMediaRepository
import app.line.notification.ChatId
import app.linedata.LineTalkDataRepository
import app.linemessage.LineMessageClearer
import app.linemessage.LineMessageSaver
import app.linemessage.RecentMessageListLoader
import app.message.LineMessageLoader
import app.nativead.NativeAdCache
import app.notification.NotificationListenerHelper
import app.remoteconfig.RemoteConfigClient
import com.drarero.nozokimi.infra.db.buildDatabase
import com.drarero.nozokimi.startup.RevenueCatInitializer
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import paywall.PackageRepository
import signin.AuthManager
import storage.ChatMessageRecord
import ui.listitem.ListItem

/** The LINE tab's list view model over the app's database, joined as the graph joins it. */
@RunWith(RobolectricTestRunner::class)
class LineTalkViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = buildDatabase(context)
    /**
     * Unconfined runs the repositories' database calls on the calling thread, so writes have
     * finished before the looper is drained.
     */
    private val io = Dispatchers.Unconfined
    private val vm = run {
        val premium = premiumRepository()
        val messages = LineMessageMediaRepository(
            db.accountDao, app.chat.LocalChatFileSource(), app.chat.LocalChatFileSource(), io)
        // The loader combines premium state, recent messages, talks, talk data, media, the native
        // ad cache, remote config and the listener helper into one list.
        val loader = RecentMessageListLoader(premium, LineRecentMessageRepository(db.rewardDao, io),
            LineRecentTalkRepository(db.offerDao, io), LineTalkDataRepository(db.subscriptionDao, io), messages,
            NativeAdCache(context, io), RemoteConfigClient(), NotificationListenerHelper(context), io)
        val tracker = tracker()
        // Two LineMessageSaver types from different packages are passed, and the same tracker
        // fills both tracker parameters.
        LineTalkViewModel(loader, premium, app.message.LineMessageSaver(messages, io), LineMessageLoader(messages, io),
            LineMessageSaver(messages, io), LineMessageClearer(messages, io), RemoteConfigClient(), tracker, tracker)
    }

    @After fun close() = db.close()

    /**
     * Inserts go straight to the DAO, bypassing the listener, with body "hi" and no file.
     */
    private fun insert(time: Long, chat: String, title: String) =
        runBlocking { db.accountDao.insert(ChatMessageRecord(time = time, title = title, body = "hi", chatId = ChatId(chat), filePath = null)) }

    /**
     * Only user rows are kept, since the list can hold other ListItem kinds.
     */
    private fun rows() = latest(vm.messages).recentMessageList.filterIsInstance<ListItem.UserItem>()
        .map { it.title to it.unreadCount }

    @Test fun listsStoredTalksThenDeletesOneAndMarksAllRead() {
        insert(1, "u1", "Ann"); insert(2, "u1", "Ann"); insert(3, "u2", "Bob")
        // Bob's row comes first because its time, 3, is the newest. Ann has two unread messages in
        // chat u1.
        assertEquals(listOf("Bob" to 1L, "Ann" to 2L), rows())

        // Deleting chat u2 removes Bob's row and leaves Ann's count unchanged.
        vm.dispatch(ChatListAction.DeleteClick(ChatId("u2"), "Bob"))
        assertEquals(listOf("Ann" to 2L), rows())

        vm.dispatch(ChatListAction.MarkAsReadAllClick)
        assertEquals(listOf("Ann" to 0L), rows())
    }
}

/** Unpaid premium state as the app builds it (billing stand-in). */
fun premiumRepository(): PackageRepository {
    val context = RuntimeEnvironment.getApplication()
    FirebaseApp.initializeApp(context)
    AppInitializer.getInstance(context).initializeComponent(RevenueCatInitializer::class.java)
    val prefs = AppPrefs(context)
    val auth = AuthManager(context, FcmTokenRepository(prefs, FirebaseAuth.getInstance()), FirebaseAuth.getInstance(),
        RemoteConfigClient(), CoroutineScope(Dispatchers.Unconfined))
    return PackageRepository(PurchaseManager(context, prefs), auth, Dispatchers.Unconfined)
}

/**
 * Each call creates a new tracker on the app's FirebaseAnalytics instance.
 */
fun tracker() = FirebaseEventTracker(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()))

/** The value a list view model's LiveData holds once the database queries have answered. */
fun <T> latest(data: LiveData<T>): T {
    var value: T? = null
    // observeForever needs no lifecycle owner, so the value arrives as soon as the main looper
    // delivers it.
    data.observeForever { value = it }
    repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    // Throws if nothing arrived within the 20 rounds of about 20 ms each.
    return value!!
}
