/*
 * Builds the Orca list adapter over a fixed state holding two rows, then binds the second row to a
 * real inflated item layout. One events list records the tap callback and then the long-press
 * callback, so a single assertion checks both their order and their payloads. The test then swaps
 * in an empty state to check that the row count follows it.
 */
package app.orca.talk

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingComponent
import app.databinding2.OrcaIconItemBinding
import app.notify.orca.OrcaThreadTag
import app.orca.talk.item.ItemViewModel
import app.orca.talk.item.OrcaTalkState
import com.drarero.nozokimi.R
import domain.RecentMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Messenger tab's rows: one per thread in state order; a tap reports the thread, a long press the row. */
@RunWith(RobolectricTestRunner::class)
class OrcaUserListAdapterTest {
    /**
     * Only the thread tag and title vary between rows; every other field of the RecentMessage is
     * the same for each row.
     */
    private fun row(tag: String, title: String) = ItemViewModel.from(RecentMessage(1, 1, OrcaThreadTag(tag), title, "hi", 1, null))

    @Test fun rowsFollowTheStateAndTapsReportTheirThread() {
        val events = mutableListOf<Any>()
        // The first lambda receives the tapped row's thread tag. The second receives the
        // long-pressed row, and this test records its title, which must be non-null for the !! to
        // pass.
        val adapter = OrcaUserListAdapter(OrcaTalkState(false, false, listOf(row("t1", "Ann"), row("t2", "Bob"))),
            { events += it }, { events += it.title!! })
        assertEquals(2, adapter.itemCount)
        // The theme wrapper lets the item layout resolve the app theme's attributes while it
        // inflates.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Nozokimi))
        val binding = OrcaIconItemBinding(object : DataBindingComponent {}, inflater.inflate(R.layout.list_item_orca_user, null))
        (adapter.getItem(1) as OrcaRecentMessageItem).bind(binding, 1)
        binding.root.performClick()
        binding.root.performLongClick()
        assertEquals(listOf(OrcaThreadTag("t2"), "Bob"), events)

        // updateUsers replaces the whole list rather than merging into it, so an empty list leaves
        // zero rows.
        adapter.updateUsers(OrcaTalkState(true, false, emptyList()))
        assertEquals(0, adapter.itemCount)
    }
}
