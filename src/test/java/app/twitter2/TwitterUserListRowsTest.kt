package app.twitter2

import android.view.LayoutInflater
import androidx.databinding.DataBindingComponent
import app.databinding2.TwitterIconItemBinding
import app.remoteconfig.RemoteConfigClient
import app.twitter.TwitterMessageUpdater
import app.twitter.messages.TwitterMessageReader
import app.twitter.messages.TwitterMessageRefresher
import app.twitter.messages.TwitterRecentMessagesUseCase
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
import com.drarero.nozokimi.R
import com.drarero.nozokimi.infra.db.buildDatabase
import com.drarero.nozokimi.ui.main.MainTutorialTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The X tab's rows as the list adapter builds them from its view model, and what their taps ask. */
@RunWith(RobolectricTestRunner::class)
class TwitterUserListRowsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = buildDatabase(app)
    private val io = Dispatchers.Unconfined

    @After fun close() = db.close()

    @Test fun rowShowsTheTalkItsTapOpensItLongPressShowsItsMenuAndCloseAdPromotesFromTheCard() {
        val messages = TwitterMessageDataRepository(db.cacheDao, io)
        val vm = TalkListViewModel(TwitterRecentMessagesUseCase(TwitterRecentDataRepository(db.historyDao, io),
            TwitterIconDataRepository(db.logDao, io), io), premiumRepository(), TwitterMessageReader(messages, io),
            TwitterMessageCleaner(messages, io), TwitterMessageDeleter(messages, io), TwitterMessageRefresher(messages, io),
            RemoteConfigClient(), tracker(), tracker())
        runBlocking {
            for (time in listOf(1L, 2L))
                TwitterMessageUpdater(messages, io).syncMessage(TwitterNotification(posted("com.twitter.android", null, "x", "hi $time", time, null)))
        }
        val events = mutableListOf<TwitterUserListEvent>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { vm.actionFlow.collect { events += it } }

        val rows = TwitterUserListItem(latest(vm.recentMessages), vm)
        val view = LayoutInflater.from(app).inflate(R.layout.list_item_twitter_user, null)
        val binding = TwitterIconItemBinding(object : DataBindingComponent {}, view)
        (rows.getItem(0) as TwitterUserRow).bind(binding, 0)
        binding.executePendingBindings()
        assertEquals(listOf("x", "hi 2"), listOf(binding.mNameText.text.toString(), binding.mBodyText.text.toString()))

        view.performClick()
        view.performLongClick()
        vm.handleAction(TalkAction.AdClose)
        collecting.cancel()
        assertEquals(TwitterUserListEvent.OpenTalk(NotificationTitle("x")), events[0])
        assertEquals("x", (events[1] as TwitterUserListEvent.ShowRecentMenu).item.title.text)
        // The close-ad card: its toast, then the promotion reported as coming from the card.
        assertEquals(listOf(TwitterUserListEvent.ShowToast.AdClosed, TwitterUserListEvent.ShowTutorial(MainTutorialTarget.CloseAdButton)),
            events.drop(2))
    }
}
