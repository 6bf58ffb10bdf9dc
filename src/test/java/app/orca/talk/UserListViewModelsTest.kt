package app.orca.talk

import android.graphics.Bitmap
import app.notify.OrcaIconSyncer
import app.notify.OrcaTalkSyncer
import app.notify.orca.OrcaNotification
import app.notify.orca.OrcaThreadTag
import app.orca.repo.OrcaMessageRepository
import app.orca.repo.RecentMessageRepository
import app.orcadata.OrcaIconDataRepository
import app.orcadata.OrcaTalkDataRepository
import app.orcalist.OrcaMessageReader
import app.orcamessage.OrcaMessageCleaner
import app.remoteconfig.RemoteConfigClient
import app.twitter.TwitterMessageUpdater
import app.twitter.messages.TwitterMessageReader
import app.twitter.messages.TwitterMessageRefresher
import app.twitter.messages.TwitterRecentMessagesUseCase
import app.twitter2.TalkAction
import app.twitter2.TalkListViewModel
import app.twitter3.NotificationTitle
import app.twitter3.TwitterNotification
import app.twitterdata.TwitterIconDataRepository
import app.twitterdata.TwitterMessageDataRepository
import app.twitterdata.TwitterRecentDataRepository
import app.twitterdata.posted
import app.twittermessage.TwitterMessageCleaner
import app.twittermessage.TwitterMessageDeleter
import chat.linetalk.latest
import chat.linetalk.premiumRepository
import chat.linetalk.tracker
import com.drarero.nozokimi.infra.db.buildDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import usecase.recentmessage.OrcaMessageDeleter
import usecase.recentmessage.OrcaMessageRefresher
import usecase.recentmessage.RecentMessageListLoader

/** The Messenger and X tabs' list view models over the app's database, joined as the graph joins them. */
@RunWith(RobolectricTestRunner::class)
class UserListViewModelsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = buildDatabase(app)
    private val io = Dispatchers.Unconfined

    @After fun close() = db.close()

    @Test fun messengerListShowsThreadsThenDeletesOneAndMarksAllRead() {
        val messages = OrcaMessageRepository(db.notificationDao, io)
        val talks = OrcaTalkDataRepository(db.settingsDao, io)
        val icons = OrcaIconDataRepository(db.trackingDao, io)
        val vm = OrcaTalkViewModel(RecentMessageListLoader(RecentMessageRepository(db.premiumDao, io), icons, talks, io),
            premiumRepository(), OrcaMessageReader(messages, io), OrcaMessageCleaner(messages, io),
            OrcaMessageDeleter(messages, io), OrcaMessageRefresher(messages, io), RemoteConfigClient(), tracker(), tracker())
        runBlocking {
            for ((tag, text) in listOf("ONE_TO_ONE:1:2" to "a1", "ONE_TO_ONE:1:2" to "a2", "ONE_TO_ONE:1:3" to "b1")) {
                val n = OrcaNotification(posted("com.facebook.orca", tag, "T$tag", text, text.hashCode().toLong(), null))
                OrcaTalkSyncer(messages, talks, io).syncOrcaTalk(n)
                OrcaIconSyncer(app, icons, io).syncOrcaIcon(n)
            }
        }
        fun rows() = latest(vm.state).items.map { it.userId to it.timestamp }
        assertEquals(listOf("ONE_TO_ONE:1:3" to 1L, "ONE_TO_ONE:1:2" to 2L), rows())
        vm.dispatch(OrcaUserEvent.OnDeleteClick(OrcaThreadTag("ONE_TO_ONE:1:3"), "b"))
        assertEquals(listOf("ONE_TO_ONE:1:2" to 2L), rows())
        vm.dispatch(OrcaUserEvent.OnMarkAsReadAllClick)
        assertEquals(listOf("ONE_TO_ONE:1:2" to 0L), rows())
    }

    @Test fun xListShowsTitlesThenDeletesOneAndMarksAllRead() {
        val messages = TwitterMessageDataRepository(db.cacheDao, io)
        val recent = TwitterRecentMessagesUseCase(TwitterRecentDataRepository(db.historyDao, io),
            TwitterIconDataRepository(db.logDao, io), io)
        val vm = TalkListViewModel(recent, premiumRepository(), TwitterMessageReader(messages, io),
            TwitterMessageCleaner(messages, io), TwitterMessageDeleter(messages, io), TwitterMessageRefresher(messages, io),
            RemoteConfigClient(), tracker(), tracker())
        runBlocking {
            for ((title, time) in listOf("x" to 1L, "x" to 2L, "y" to 3L))
                TwitterMessageUpdater(messages, io).syncMessage(TwitterNotification(posted("com.twitter.android", null, title, "hi", time, null)))
        }
        fun rows() = latest(vm.recentMessages).items.map { it.title.value to it.unreadCount }
        assertEquals(listOf("y" to 1L, "x" to 2L), rows())
        vm.handleAction(TalkAction.DeleteTalk(NotificationTitle("y")))
        assertEquals(listOf("x" to 2L), rows())
        vm.handleAction(TalkAction.MarkAllAsRead)
        assertEquals(listOf("x" to 0L), rows())
    }
}
