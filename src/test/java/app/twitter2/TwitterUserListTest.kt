/*
 * Covers the Twitter tab of the main screen. The first test feeds two direct-message notifications
 * through the real listener service and opens the tab. It reads each row's bound item and then
 * checks the tap, delete and mark-all-read flows. The second test builds TalkListViewModel by hand
 * on Dispatchers.Unconfined and records the events that the ad-close and hide-ads actions emit.
 * Startup providers run before every test, and After destroys any opened screen before clearing
 * WorkManager's work.
 */
package app.twitter2

import android.app.Notification
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Process
import android.service.notification.StatusBarNotification
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.databinding2.TwitterIconItemBinding
import app.remoteconfig.RemoteConfigClient
import app.twitter.messages.TwitterMessageReader
import app.twitter.messages.TwitterMessageRefresher
import app.twitter.messages.TwitterRecentMessagesUseCase
import app.twitterdata.TwitterIconDataRepository
import app.twitterdata.TwitterMessageDataRepository
import app.twitterdata.TwitterRecentDataRepository
import app.twittermessage.TwitterMessageCleaner
import app.twittermessage.TwitterMessageDeleter
import chat.linetalk.premiumRepository
import chat.linetalk.tracker
import com.drarero.nozokimi.App
import com.drarero.nozokimi.NotificationGetterService
import com.drarero.nozokimi.R
import com.drarero.nozokimi.infra.db.buildDatabase
import com.drarero.nozokimi.ui.main.MainActivity
import com.drarero.nozokimi.ui.main.MainTutorialTarget
import com.drarero.nozokimi.ui.main.TargetTab
import com.drarero.nozokimi.ui.twitter.talk.TwitterTalkActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The X tab of the main screen, over the messages the notification listener saved. */
@RunWith(RobolectricTestRunner::class)
class TwitterUserListTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun startProviders() {
        WorkManagerImpl.setDelegate(null) // as in AppStartTest: each test's app initializes its own WorkManager
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    /**
     * Nullable because the view-model test never opens a screen, and forgetWork must still run
     * after it.
     */
    private var screen: ActivityController<MainActivity>? = null

    /** WorkManager's instance is static and outlives the test: the main screen's voice-over work goes with the screen. */
    @After
    fun forgetWork() {
        screen?.pause()?.stop()?.destroy()
        WorkManager.getInstance(app).run { cancelAllWork().result.get(); pruneWork().result.get() }
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun tabListsTalksOpensOneDeletesOneAfterConfirmingAndMarksAllRead() {
        // The service is created but not connected to the system, and the test calls
        // onNotificationPosted on it directly.
        val service = Robolectric.buildService(NotificationGetterService::class.java).create().get()
        service.onNotificationPosted(dm("Bob", "hello", 1L))
        idle() // the service saves each on its own coroutine: one at a time keeps the order
        service.onNotificationPosted(dm("Cid", "yo", 2L))
        idle()
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, TargetTab.TwitterTab))
            .setup().also { screen = it }.get()
        idle()
        // This local screen is the fragment's root view; it hides the controller property of the
        // same name.
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<TwitterUserListFragment>().single().requireView()
        val list = views(screen).filterIsInstance<RecyclerView>().single()
        // findViewHolderForAdapterPosition returns null until the row has been laid out, so the !!
        // fails if idle has not run long enough.
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        fun rows() = (0 until list.adapter!!.itemCount).map {
            // Reads the bound item rather than the row's texts, which gives the name and unread
            // count exactly.
            DataBindingUtil.getBinding<TwitterIconItemBinding>(row(it))!!.item!!.let { item -> item.name to item.unreadCount }
        }
        // Cid's message, at time 2, is newer than Bob's, at time 1, so Cid is listed first.
        assertEquals(listOf("Cid" to 1L, "Bob" to 1L), rows())
        // The row shows the name, the body "yo" and the unread count.
        assertTrue(views(row(0)).filterIsInstance<TextView>().map { it.text.toString() }.containsAll(listOf("Cid", "yo", "1")))

        row(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TwitterTalkActivity::class.java.name, started.component!!.className)
        // The talk screen receives one extra, and its value is the tapped row's name. The key
        // itself is not checked.
        assertEquals(listOf("Cid"), started.extras!!.keySet().map { started.extras!!.getString(it) })

        row(0).performLongClick()
        pick(R.string.user_dialog_label_delete)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("Bob" to 1L), rows())

        // The tab's only floating action button opens the action dialog that holds "all read".
        views(screen).filterIsInstance<FloatingActionButton>().single().performClick()
        idle()
        pick(R.string.action_dialog__all_read)
        idle()
        assertEquals(listOf("Bob" to 0L), rows())
    }

    @Test
    fun closeAdCardAndHideAdsPromotePremiumFromTheirOwnSource() {
        val db = buildDatabase(app)
        // With Unconfined, every repository and use-case call runs straight away on the calling
        // thread, so handleAction's effects are complete by the time it returns.
        val io = Dispatchers.Unconfined
        val messages = TwitterMessageDataRepository(db.cacheDao, io)
        val vm = TalkListViewModel(TwitterRecentMessagesUseCase(TwitterRecentDataRepository(db.historyDao, io),
            TwitterIconDataRepository(db.logDao, io), io), premiumRepository(), TwitterMessageReader(messages, io),
            TwitterMessageCleaner(messages, io), TwitterMessageDeleter(messages, io), TwitterMessageRefresher(messages, io),
            RemoteConfigClient(), tracker(), tracker())
        val events = mutableListOf<TwitterUserListEvent>()
        // An Unconfined launch starts collecting at once, so the collector is already subscribed
        // before the first action is sent.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { vm.actionFlow.collect { events += it } }
        vm.handleAction(TalkAction.AdClose)
        vm.handleAction(TalkAction.HideAds)
        collecting.cancel()
        db.close()
        val toast = TwitterUserListEvent.ShowToast.AdClosed
        // Both actions emit the same ad-closed toast; they differ only in the tutorial target that
        // follows.
        assertEquals(listOf(toast, TwitterUserListEvent.ShowTutorial(MainTutorialTarget.CloseAdButton),
            toast, TwitterUserListEvent.ShowTutorial(MainTutorialTarget.TwitterUsersFab)), events)
    }

    /** A direct message as X posts it, with its Reply and Mark-as-read actions. */
    private fun dm(title: String, text: String, time: Long): StatusBarNotification {
        // FLAG_IMMUTABLE is needed because PendingIntent creation rejects a missing mutability
        // flag on newer SDKs.
        val intent = PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        // These two actions are what make the parser treat the notification as a direct message;
        // NotificationParserTest shows that an extra "Like" action makes it ignored.
        val n = Notification.Builder(app, "c").setContentTitle(title).setContentText(text)
            .addAction(Notification.Action.Builder(null as Icon?, "Reply", intent).build())
            .addAction(Notification.Action.Builder(null as Icon?, "Mark as read", intent).build()).build()
        return StatusBarNotification("com.twitter.android", "com.twitter.android", 1, null, 0, 0, 0, n, Process.myUserHandle(), time)
    }

    /**
     * Thirty rounds of draining the main looper with a 20 ms sleep give background saves and
     * queries about 600 ms to land.
     */
    private fun idle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    /** Clicks the item with this label in the list dialog shown last. */
    private fun pick(label: Int) {
        val listView = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Items are matched by their toString against the label's text. first throws if no item
        // matches.
        val index = (0 until listView.adapter.count).first { listView.adapter.getItem(it).toString() == app.getString(label) }
        // The item's own view is passed along so that click handlers reading the view receive a
        // real one.
        listView.performItemClick(listView.adapter.getView(index, null, listView), index, index.toLong())
    }

    /**
     * Returns the view itself followed by all its descendants, depth first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
