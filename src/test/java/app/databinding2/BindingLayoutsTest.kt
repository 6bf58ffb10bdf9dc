package app.databinding2

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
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
}
