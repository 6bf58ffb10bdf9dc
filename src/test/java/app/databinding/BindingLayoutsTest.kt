/*
 * Inflates every layout through DataBindingUtil and checks two things: that it resolves to the
 * exact binding class expected, and that every view and included-binding field of that class was
 * filled. The other tests build single bindings straight from an inflated root with an empty
 * DataBindingComponent. They set the binding's variables, call executePendingBindings so the
 * expressions run at once, and then read the bound views. One themed inflater serves every test,
 * so theme attributes used by the layouts resolve under Robolectric.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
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
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /**
     * Wraps the Robolectric application in the app theme so that theme attributes referenced by
     * the layouts can be resolved during inflation.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Nozokimi))

    /**
     * The object compiles with no members, so this DataBindingComponent declares no adapter
     * getters; the hand-built bindings below take it as their component.
     */
    private val component = object : DataBindingComponent {}

    /**
     * No parent and no attach: parent layout params are not applied, and the inflated root itself
     * is returned.
     */
    private fun inflate(layout: Int): View = inflater.inflate(layout, null, false)

    @Test
    fun eachLayoutInflatesThroughTheAppsMapperIntoItsBindingWithItsViews() {
        // Keys are layout resources and values are the exact class the mapper must return for
        // each, Impl or not; the pairs are taken as generated, whatever the class names suggest.
        mapOf(R.layout.activity_help to HelpFragmentBindingImpl::class, R.layout.activity_main to MainBindingImpl::class,
            R.layout.activity_settings to SettingsFragmentBinding::class, R.layout.balloon_premium to ConfirmDialogBinding::class,
            R.layout.balloon_voice_over to DescriptionBinding::class, R.layout.fragment_banner to BannerBinding::class,
            R.layout.fragment_line_talk to TalkFragmentBinding2::class, R.layout.fragment_line_user_list to EmptyPlaceBinding::class,
            R.layout.fragment_orca_talk to OrcaTalkBinding::class, R.layout.fragment_orca_user_list to TalkFragmentBinding3::class,
            R.layout.fragment_twitter_talk to ToolbarRecyclerBinding::class,
            R.layout.fragment_twitter_user_list to FragmentTwitterUserListBinding::class,
            R.layout.fragment_voice_message_player to FragmentVoiceMessagePlayerBinding::class,
            R.layout.fragment_zoomed_thumbnail to PhotoZoomBindingImpl::class,
            R.layout.list_item_line_photo_message to ThumbnailItemBindingImpl::class,
            R.layout.list_item_line_stamp_message to MessageItemBinding::class,
            R.layout.list_item_line_text_message to ChatMessageBinding::class, R.layout.list_item_line_user to LineTalkItemBinding::class,
            R.layout.list_item_line_voice_message to IconOnlyBinding::class, R.layout.list_item_native_ad to NativeAdItemBinding::class,
            R.layout.list_item_offer_wall_skyfall_ad to ImageBannerItemBinding::class,
            R.layout.list_item_orca_message to MessageItemBinding2::class, R.layout.list_item_orca_user to OrcaIconItemBinding::class,
            R.layout.list_item_twitter_message to MessageContainerBinding::class,
            R.layout.list_item_twitter_user to TwitterIconItemBinding::class, R.layout.nav_drawer_header to NavDrawerHeaderBinding::class,
            R.layout.toast_with_icon to ImageTextBindingImpl::class, R.layout.view_native_ad to NativeAdBindingImpl::class,
            R.layout.view_setting_divider to ViewSettingDividerBinding::class,
        ).forEach { (layout, expected) ->
            val name = RuntimeEnvironment.getApplication().resources.getResourceEntryName(layout)
            // With a null parent and attach false this returns the binding for the root; a null
            // result means the mapper has no binding for the layout, and the assertion below then
            // reports it.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            // Compares exact classes, so a subclass or the abstract base fails; the message is the
            // resource entry name, for example activity_help.
            assertEquals(name, expected.java, binding?.javaClass)
            // Every view (and included binding) the class holds was found in the layout.
            generateSequence<Class<*>>(expected.java) { it.superclass }.takeWhile { it != ViewDataBinding::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) && (View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type)) }
                .forEach { assertNotNull("$name ${it.name}", it.apply { isAccessible = true }.get(binding)) }
        }
        (DataBindingUtil.inflate<NavDrawerHeaderBinding>(inflater, R.layout.nav_drawer_header, null, false)!!).run {
            // executePendingBindings runs the isPremium expression now; without it the change
            // would wait for the next frame and the view would keep its inflated visibility.
            isPremium = true
            executePendingBindings()
            assertEquals(View.GONE, voiceOverView.visibility)
        }
    }

    @Test
    fun toastShowsItsLabelAndHidesTheIconUnlessEnabled() {
        // Built directly from the inflated root rather than through the mapper, so
        // ImageTextBindingImpl's own binding code is what runs.
        val toast = ImageTextBindingImpl(component, inflate(R.layout.toast_with_icon))
        toast.label = "Saved"
        // With isEnabled false, the label must still show while the icon ends up GONE.
        toast.isEnabled = false
        toast.executePendingBindings()
        assertEquals("Saved", toast.titleView.text.toString())
        assertEquals(View.GONE, toast.icon.visibility)
    }

    @Test
    fun lineTextRowShowsSenderTextAndTitleOfItsModel() {
        val row = ChatMessageBinding(component, inflate(R.layout.list_item_line_text_message))
        // With the group id, the sender Alice fills both the title and the display title, and the
        // display title is VISIBLE.
        row.model = TextBindingModel(1L, 1000L, ChatId("c-group"), "Alice", "Hello")
        row.executePendingBindings()
        assertEquals("Hello", row.messageBody.text.toString())
        assertEquals("Alice", row.messageTitle.text.toString())
        assertEquals("Alice", row.messageDisplayTitle.text.toString())
        assertEquals(View.VISIBLE, row.messageDisplayTitle.visibility)

        // A one-to-one chat has no sender line.
        row.model = TextBindingModel(2L, 1000L, ChatId("u-user"), "Bob", "Hi")
        // Rebinding the same row with another model checks that text and visibility are
        // recomputed, not kept from the first bind.
        row.executePendingBindings()
        assertEquals(View.GONE, row.messageDisplayTitle.visibility)
        assertEquals("Hi", row.messageBody.text.toString())
    }

    @Test
    fun lineUserRowShowsItsChatAndAnUnreadBadgeOnlyWhenUnread() {
        val row = LineTalkItemBinding(component, inflate(R.layout.list_item_line_user))
        // An unread count of 3 and null for the last argument; the badge must show "3".
        row.item = ListItem.UserItem(0L, ChatId("u-user"), "Alice", "See you", 3L, null)
        row.executePendingBindings()
        // The badge has no field: it is the second view of the row's side column.
        val badge = ((row.root as ViewGroup).getChildAt(2) as ViewGroup).getChildAt(1) as TextView
        assertEquals("Alice", row.tertiaryText.text.toString())
        assertEquals("See you", row.primaryText.text.toString())
        assertEquals("3", badge.text.toString())
        assertEquals(View.VISIBLE, badge.visibility)
        assertNotNull(row.imageLineIcon)

        // An unread count of 0 makes the badge INVISIBLE, not GONE, so it keeps its space in the
        // column.
        row.item = ListItem.UserItem(0L, ChatId("u-user"), "Alice", "See you", 0L, null)
        row.executePendingBindings()
        assertEquals(View.INVISIBLE, badge.visibility)
    }

    @Test
    fun messengerRowShowsItsThreadAndATapOpensIt() {
        val row = OrcaIconItemBinding(component, inflate(R.layout.list_item_orca_user))
        var opened: String? = null
        // Builds the item from a RecentMessage through ItemViewModel.from, with a click callback
        // that records the string it receives, then binds it to the row at position 0.
        app.orca.talk.OrcaRecentMessageItem(app.orca.talk.item.ItemViewModel.from(domain.RecentMessage(1, 1_000,
            app.notify.orca.OrcaThreadTag("ONE_TO_ONE:1:2"), "Ann", "see you", 3, null)), { opened = it }, {})
            .bindViewBinding(row, 0)
        row.executePendingBindings()
        // A click on the root must pass the thread tag back through the first callback.
        row.root.performClick()
        assertEquals("ONE_TO_ONE:1:2", opened)
        // Collects the text of every TextView depth-first, so the check below does not depend on
        // view ids.
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.text?.toString())
        // As a set, the row must show the name, the snippet, the time formatted as the list label
        // and the count 3, in any order.
        assertEquals(setOf("Ann", "see you", app.format.DateFormatter.formatTimestamp(1_000), "3"), texts(row.root).toSet())
    }

    @Test
    fun nativeAdRowShowsTheHeadlineInItsOwnViewAndKeepsTheAttributionLabel() {
        // Inflated through DataBindingUtil so the generated binding is used; !! fails here if the
        // layout has no binding.
        val row = DataBindingUtil.inflate<NativeAdItemBinding>(inflater, R.layout.list_item_native_ad, null, false)!!
        // A hand-made ad with only headline, body and call to action set; every image, rating and
        // media field is null, so binding must cope with those being absent.
        chat.linetalk.NativeAdItem(object : com.google.android.gms.ads.nativead.NativeAd() {
            override val headline = "Headline"
            override val body = "Body"
            override val advertiser = null
            override val callToAction = "Install"
            override val icon = null
            override val price = null
            override val store = null
            override val starRating = null
            override val mediaContent = null
            override fun destroy() = Unit
        }).bind(row, 0)
        row.executePendingBindings()
        assertEquals("Headline", row.headlineView.text.toString())
        // The attribution text comes from the layout's string resource and must remain after the
        // ad is bound.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ad_attribution), row.adAttributionView.text.toString())
    }
}
