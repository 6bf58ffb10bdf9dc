package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.databinding2.*
import app.line.binding.TextBindingModel
import app.line.notification.ChatId
import ui.listitem.ListItem
import com.drarero.nozokimi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Nozokimi))

    private val component = object : DataBindingComponent {}

    private fun inflate(layout: Int): View = inflater.inflate(layout, null, false)

    @Test
    fun bindingsFindTheirViewsInTheirLayouts() {
        assertNotNull(DescriptionBinding(component, inflate(R.layout.balloon_voice_over)).labelView)
        ConfirmDialogBinding(component, inflate(R.layout.balloon_premium)).run { assertNotNull(titleText); assertNotNull(subtitleText) }
        assertNotNull(ImageBannerItemBinding(component, inflate(R.layout.list_item_offer_wall_skyfall_ad)).imageSkyfallBanner)
        NativeAdItemBinding(component, inflate(R.layout.list_item_native_ad)).run { assertNotNull(headlineView); assertNotNull(callToActionButton) }
        NativeAdBindingImpl(component, inflate(R.layout.view_native_ad)).run { assertNotNull(mediaView); assertNotNull(attributionView) }
        MessageItemBinding(component, inflate(R.layout.list_item_line_stamp_message)).run { assertNotNull(container); assertNotNull(imageLineMessageStamp) }
        assertNotNull(IconOnlyBinding(component, inflate(R.layout.list_item_line_voice_message)).imageThumbnail)
        assertNotNull(BannerBinding(component, inflate(R.layout.fragment_banner)).bannerLayout)
        EmptyPlaceBinding(component, inflate(R.layout.fragment_line_user_list)).run {
            listOf(cardView, coordinatorPlaceSnackbar, emptyView, closeButton, frameContainer, recyclerView2).forEach(::assertNotNull)
        }
        OrcaTalkBinding(component, inflate(R.layout.fragment_orca_talk)).run { listOf(cardView, frameContainer, recyclerView, toolbar).forEach(::assertNotNull) }
        ToolbarRecyclerBinding(component, inflate(R.layout.fragment_twitter_talk)).run { listOf(mCardView, mFrameContainerBanner, mRecyclerView, toolbar).forEach(::assertNotNull) }
        MessageItemBinding2(component, inflate(R.layout.list_item_orca_message)).run { listOf(frameContainer, titleText, subtitleText, timeText).forEach(::assertNotNull) }
        MessageContainerBinding(component, inflate(R.layout.list_item_twitter_message)).run { listOf(mFrameContainer, mBodyText, mNameText, mDateText).forEach(::assertNotNull) }
        PhotoZoomBindingImpl(component, inflate(R.layout.fragment_zoomed_thumbnail)).run { listOf(imageThumbnail, progressBar, container).forEach(::assertNotNull) }
        assertNotNull(ViewSettingDividerBinding(component, inflate(R.layout.view_setting_divider)).root)
        NavDrawerHeaderBinding(component, inflate(R.layout.nav_drawer_header)).run {
            assertNotNull(headerBackgroundView); assertNotNull(versionView)
            isPremium = true
            executePendingBindings()
            assertEquals(View.GONE, voiceOverView.visibility)
        }
    }

    @Test
    fun toastShowsItsLabelAndHidesTheIconUnlessEnabled() {
        val toast = ImageTextBindingImpl(component, inflate(R.layout.toast_with_icon))
        toast.label = "Saved"
        toast.isEnabled = false
        toast.executePendingBindings()
        assertEquals("Saved", toast.titleView.text.toString())
        assertEquals(View.GONE, toast.icon.visibility)
    }

    @Test
    fun lineTextRowShowsSenderTextAndTitleOfItsModel() {
        val row = ChatMessageBinding(component, inflate(R.layout.list_item_line_text_message))
        row.model = TextBindingModel(1L, 1000L, ChatId("c-group"), "Alice", "Hello")
        row.executePendingBindings()
        assertEquals("Hello", row.messageTitle.text.toString())
        assertEquals("Alice", row.messageBody.text.toString())
        assertEquals("Alice", row.messageTime.text.toString())
        assertEquals(View.VISIBLE, row.messageTime.visibility)

        // A one-to-one chat has no sender line.
        row.model = TextBindingModel(2L, 1000L, ChatId("u-user"), "Bob", "Hi")
        row.executePendingBindings()
        assertEquals(View.GONE, row.messageTime.visibility)
        assertEquals("Hi", row.messageTitle.text.toString())
    }

    @Test
    fun lineUserRowShowsItsChatAndAnUnreadBadgeOnlyWhenUnread() {
        val row = LineTalkItemBinding(component, inflate(R.layout.list_item_line_user))
        row.item = ListItem.UserItem(0L, ChatId("u-user"), "Alice", "See you", 3L, null)
        row.executePendingBindings()
        // The badge has no field: it is the second view of the row's side column.
        val badge = ((row.root as ViewGroup).getChildAt(2) as ViewGroup).getChildAt(1) as TextView
        assertEquals("Alice", row.tertiaryText.text.toString())
        assertEquals("See you", row.primaryText.text.toString())
        assertEquals("3", badge.text.toString())
        assertEquals(View.VISIBLE, badge.visibility)
        assertNotNull(row.imageLineIcon)

        row.item = ListItem.UserItem(0L, ChatId("u-user"), "Alice", "See you", 0L, null)
        row.executePendingBindings()
        assertEquals(View.INVISIBLE, badge.visibility)
    }

    @Test
    fun messengerRowShowsItsThreadAndATapOpensIt() {
        val row = OrcaIconItemBinding(component, inflate(R.layout.list_item_orca_user))
        var opened: String? = null
        app.orca.talk.OrcaRecentMessageItem(app.orca.talk.item.ItemViewModel.from(domain.RecentMessage(1, 1_000,
            app.notify.orca.OrcaThreadTag("ONE_TO_ONE:1:2"), "Ann", "see you", 3, null)), { opened = it }, {})
            .bindViewBinding(row, 0)
        row.executePendingBindings()
        row.root.performClick()
        assertEquals("ONE_TO_ONE:1:2", opened)
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.text?.toString())
        assertEquals(setOf("Ann", "see you", app.format.DateFormatter.formatTimestamp(1_000), "3"), texts(row.root).toSet())
    }
}
