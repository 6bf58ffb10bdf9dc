/*
 * Opens PremiumActivity with RevenueCat offerings placed on the initialized RevenueCatInitializer,
 * then checks the plans, the welcome sale and the offer-wall path. offerPlans builds a default
 * offering with a monthly and a lifetime package, plus a welcome offering with a monthly package
 * at half the price, before any screen opens. The tests read on-screen texts through awaitText and
 * keep calling composeTexts while a purchase or a sign-in finishes off the main thread. close
 * destroys the screen and resets WorkManager and the welcomeSaleInfo remote config default.
 */
package com.drarero.nozokimi.ui.premium

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.startup.AppInitializer
import app.AppPrefs
import com.drarero.nozokimi.clickText
import com.drarero.nozokimi.awaitText
import com.drarero.nozokimi.composeTexts
import com.drarero.nozokimi.startApp
import com.drarero.nozokimi.startup.RevenueCatInitializer
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PresentedOfferingContext
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The premium screen as the app opens it, over the billing stand-in (unpaid) with the offerings the store would list. */
@RunWith(RobolectricTestRunner::class)
class PremiumScreenTest {
    private val app = startApp()
    private lateinit var screen: ActivityController<PremiumActivity>

    /**
     * The price text is the whole yen amount, so 500_000_000 micros gives ¥500; period is an ISO
     * 8601 string such as P1M, or null for a lifetime package.
     */
    private fun pkg(id: String, type: PackageType, period: String?, micros: Long, offering: String = "default") = Package(
        id, type, GoogleStoreProduct(id, Price("¥${micros / 1_000_000}", micros, "JPY"), "plan $id", period?.let(::Period)),
        PresentedOfferingContext(offering),
    )

    @Before
    fun offerPlans() {
        val current = Offering("default", listOf(
            pkg("premium:monthly", PackageType.MONTHLY, "P1M", 500_000_000),
            pkg("premium_lifetime", PackageType.LIFETIME, null, 9_800_000_000),
        ))
        val welcome = Offering("welcome", listOf(pkg("premium:monthly_sale", PackageType.MONTHLY, "P1M", 250_000_000, "welcome")))
        // initializeComponent returns the initializer that was already created if there is one, so
        // the offerings land on the instance the screen uses.
        AppInitializer.getInstance(app).initializeComponent(RevenueCatInitializer::class.java).offerings =
            Offerings(current, mapOf("default" to current, "welcome" to welcome))
    }

    @After
    fun close() {
        screen.pause().stop().destroy()
        WorkManagerImpl.setDelegate(null)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("welcomeSaleInfo" to "")) // its values outlive the test
    }

    private fun open(forceMoveToOfferWall: Boolean = false) {
        // Every test here passes false as the middle argument.
        screen = Robolectric.buildActivity(PremiumActivity::class.java, PremiumActivity.createIntent(app, false, forceMoveToOfferWall)).setup()
    }

    @Test
    fun newUserSeesThePlansAndABuyThatFailsLeavesHimNotPremium() {
        open()
        val shown = awaitText("Start free trial")
        // The shown texts include the monthly plan's name, its price of 500 and the Popular label.
        assertTrue(shown.containsAll(listOf("plan premium:monthly", "500", "Popular")))
        assertFalse(shown.any { it == "You are premium" || it == "Current plan" })
        clickText("Start free trial")
        // repeat always runs all 100 rounds, but composeTexts is skipped once a toast exists.
        repeat(100) { if (ShadowToast.getLatestToast() == null) composeTexts() } // the purchase runs off the main thread
        val toast = ShadowToast.getLatestToast().view!! // the app's toast is a binding layout of its own, bound once shown
        // Applies the pending binding values first, so the message text is in the view before the
        // search.
        DataBindingUtil.getBinding<ViewDataBinding>(toast)!!.executePendingBindings()
        val message = arrayListOf<View>()
        toast.findViewsWithText(message, "The purchase did not complete.", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, message.size)
        assertFalse(awaitText("Start free trial").any { it == "You are premium" || it == "Current plan" })
    }

    @Test
    fun welcomeSaleShowsItsPriceAndCountdown() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("welcomeSaleInfo" to """{"title":"Welcome","offeringId":"welcome","durationHours":48}"""),
        )
        // Starts the sale window now, so with durationHours 48 the countdown reads 47 hours 59
        // minutes and some seconds.
        AppPrefs(app).setWelcomeSaleStartDateIfUnset()
        open()
        val shown = awaitText("Welcome")
        assertTrue(shown.containsAll(listOf("Sale price", "plan premium:monthly_sale", "Limited time only", "¥", "250")))
        assertTrue(shown.any { Regex("47 hours 59 minutes \\d+ seconds left").matches(it) })
    }

    @Test
    fun openedForTheOfferWallBySomeoneSignedOutSignsInAnonymouslyAndOpensIt() {
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
        // Clearing the list first means the single() below sees only the events from this test.
        val events = FirebaseAnalytics.getInstance(app).loggedEvents.apply { clear() }
        open(forceMoveToOfferWall = true)
        repeat(200) { if (events.none { it.first == "offer_wall_view" }) composeTexts() } // sign-in runs off the main thread
        // single fails if offer_wall_view was logged twice or never, and the event's type
        // parameter must be anonymous.
        assertEquals("anonymous", events.single { it.first == "offer_wall_view" }.second?.getString("type"))
    }
}
