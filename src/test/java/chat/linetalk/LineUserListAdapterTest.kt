/*
 * Builds a LineUserListAdapter over a binding model holding the offer-wall banner and one talk,
 * then checks the view type at each position. It binds freshly inflated views, taps them and
 * records in order what each callback received, then swaps in an empty model. The inflater wraps
 * the application in the app theme so the item layouts can resolve their themed attributes.
 */
package chat.linetalk

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingComponent
import app.databinding2.ImageBannerItemBinding
import app.databinding2.LineTalkItemBinding
import app.line.notification.ChatId
import app.remoteconfig.RemoteConfigClient
import com.drarero.nozokimi.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.listitem.LineUserListBindingModel
import ui.listitem.ListItem

/** The LINE tab's rows: one per talk plus the offer-wall banner, each tap reported with what it opens. */
@RunWith(RobolectricTestRunner::class)
class LineUserListAdapterTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Nozokimi))
    private val component = object : DataBindingComponent {}

    @Test fun rowsFollowTheModelAndTapsReportTheirTalk() {
        val ann = ListItem.UserItem(1L, ChatId("u1"), "Ann", "hi", 2L, null)
        val events = mutableListOf<Any>()
        // The first callback records a tapped row's ChatId, the second records a long-pressed
        // item's title, and the third records that the banner was tapped; the final assertion pins
        // which callback fires for which gesture.
        val adapter = LineUserListAdapter(LineUserListBindingModel(false, false, listOf(ListItem.SkyfallOfferWallItem, ann)),
            { events += it }, { events += it.title!! }, { events += "offer wall" }, RemoteConfigClient())
        // View types are the layout resource ids, in model order: the banner at position 0, then
        // the talk.
        assertEquals(listOf(R.layout.list_item_offer_wall_skyfall_ad, R.layout.list_item_line_user),
            (0 until adapter.itemCount).map { adapter.getItemViewType(it) })

        val banner = ImageBannerItemBinding(component, inflater.inflate(R.layout.list_item_offer_wall_skyfall_ad, null))
        (adapter.getItem(0) as OfferWallAdItem).bind(banner, 0)
        banner.root.performClick()
        val row = LineTalkItemBinding(component, inflater.inflate(R.layout.list_item_line_user, null))
        (adapter.getItem(1) as LineRecentMessageItem).bind(row, 1)
        row.root.performClick()
        // A long press on the same row must reach the title callback rather than the ChatId one,
        // giving the events banner, then ChatId u1, then Ann.
        row.root.performLongClick()
        assertEquals(listOf("offer wall", ChatId("u1"), "Ann"), events)

        // An empty item list leaves no rows, not even the banner; the two flags are not checked
        // here.
        adapter.updateBindingModel(LineUserListBindingModel(true, false, emptyList()))
        assertEquals(0, adapter.itemCount)
    }
}
