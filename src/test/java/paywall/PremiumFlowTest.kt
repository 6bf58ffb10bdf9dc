package paywall

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.startup.AppInitializer
import app.AppPrefs
import app.billing.PremiumOfferRepository
import app.billing.PurchaseManager
import app.fcm.FcmTokenRepository
import app.notification.NotificationHelper
import app.purchase.plan.PaywallState
import app.purchase.plan.ProductId
import app.purchase.plan.SaleType
import app.sale.SaleTimerState
import app.sale.SaleTimerViewModel
import app.remoteconfig.RemoteConfigClient
import com.drarero.nozokimi.startup.RevenueCatInitializer
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PresentedOfferingContext
import com.revenuecat.purchases.PurchasesTransactionException
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import premium.purchase.PremiumPlansUseCaseImpl
import premium.purchase.PurchaseUseCaseImpl
import signin.AuthManager

@RunWith(RobolectricTestRunner::class)
class PremiumFlowTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = AppPrefs(context)
    private val firebaseAuth = FirebaseAuth.getInstance()
    private lateinit var auth: AuthManager
    private lateinit var billing: PurchaseManager
    private lateinit var plans: PackageRepository

    private fun pkg(id: String, type: PackageType, period: String?, micros: Long, offering: String = "default") = Package(
        id, type, GoogleStoreProduct(id, Price("¥${micros / 1_000_000}", micros, "JPY"), "plan $id", period?.let(::Period)),
        PresentedOfferingContext(offering),
    )

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(context)
        firebaseAuth.signOut()
        val current = Offering("default", listOf(
            pkg("premium:monthly", PackageType.MONTHLY, "P1M", 500_000_000),
            pkg("premium:annual", PackageType.ANNUAL, "P1Y", 4_800_000_000),
            pkg("premium_lifetime", PackageType.LIFETIME, null, 9_800_000_000),
        ))
        val welcome = Offering("welcome", listOf(pkg("premium:monthly_sale", PackageType.MONTHLY, "P1M", 250_000_000, "welcome")))
        AppInitializer.getInstance(context).initializeComponent(RevenueCatInitializer::class.java).offerings =
            Offerings(current, mapOf("default" to current, "welcome" to welcome))
        billing = PurchaseManager(context, prefs)
        val scope = CoroutineScope(Dispatchers.Unconfined)
        auth = AuthManager(context, FcmTokenRepository(prefs, firebaseAuth), firebaseAuth, RemoteConfigClient(), scope)
        plans = PackageRepository(billing, auth, Dispatchers.Unconfined)
    }

    @Test
    fun newUserIsNotPremiumAndOwnsNothing() = runBlocking {
        withTimeout(5_000) {
            assertFalse(plans.isPremium())
            assertFalse(plans.observePremium().first())
            assertEquals(emptyList<Any>(), plans.observePlan().first())
        }
    }

    @Test
    fun premiumScreenPlansComeFromTheOfferings() = runBlocking {
        val offers = PremiumOfferRepository(plans, billing, RemoteConfigClient(), NotificationHelper(context), prefs)
        val state = withTimeout(5_000) { PremiumPlansUseCaseImpl(plans, offers, Dispatchers.Unconfined).execute().first() }
        assertEquals(listOf("premium:monthly", "premium:annual", "premium_lifetime", "premium:monthly_sale"), state.planList.map { it.id.value })
        assertEquals(listOf(1, 12, null, 1), state.planList.map { it.durationMonths })
        assertEquals("¥500", state.planList[0].formattedPrice)
        // Regular buttons show the current offering's plans; the annual one is its priciest subscription.
        assertEquals(listOf(true, true, true, false), state.planList.map { it.isFreeTrial })
        assertEquals(listOf(false, true, false, false), state.planList.map { it.isRenewable })
        assertTrue(state.planList.none { it.isActive })
        assertEquals(emptyList<Any>(), state.planDisplayData)
    }

    @Test
    fun purchaseFailsAsUnpaidAndLeavesTheUserNotPremium() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        try {
            withTimeout(5_000) { PurchaseUseCaseImpl(plans, prefs, Dispatchers.Unconfined).execute(activity, ProductId("premium:monthly")) }
            fail("a purchase went through")
        } catch (e: PurchasesTransactionException) {
            assertFalse(e.userCancelled)
        }
        assertNull(prefs.latestOrderId)
        assertFalse(withTimeout(5_000) { plans.isPremium() })
    }

    @Test
    fun onlyARewardTokenThatHasNotExpiredGrantsPremium() = runBlocking {
        firebaseAuth.signInAnonymously()
        val user = firebaseAuth.currentUser!!
        user.idTokenClaims = mapOf("expiredAtMillis" to System.currentTimeMillis() - 60_000)
        auth.clearCurrentUserState()
        assertFalse(withTimeout(5_000) { plans.isPremium() })

        user.idTokenClaims = mapOf("expiredAtMillis" to System.currentTimeMillis() + 60_000)
        auth.clearCurrentUserState()
        assertTrue(withTimeout(5_000) { plans.isPremium() })
    }

    @Test
    fun welcomeSaleWindowAndCountdownFollowTheStoredStartDate() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("welcomeSaleInfo" to """{"title":"Welcome","offeringId":"welcome","durationHours":48}"""),
        )
        val hour = 3_600_000L
        val startsAt = System.currentTimeMillis() - 47 * hour
        context.getSharedPreferences("App", Context.MODE_PRIVATE).edit().putLong("AppPrefs_welcomeSaleStartDate", startsAt).commit()
        val offers = PremiumOfferRepository(plans, billing, RemoteConfigClient(), NotificationHelper(context), prefs)
        val sale = runBlocking { withTimeout(5_000) { offers.planFlow.first() } } as PaywallState.Available
        assertEquals(SaleType.Welcome, sale.saleType)
        assertEquals(startsAt + 48 * hour, sale.endsAt.time)

        val timer = SaleTimerViewModel(offers)
        val states = mutableListOf<SaleTimerState>()
        CoroutineScope(Dispatchers.Main).launch { timer.remainingState.collect { states += it } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val remaining = (states.last() as SaleTimerState.Available).remainSec
        assertTrue("$remaining", remaining in 3590..3600)
        assertEquals("Welcome", (states.last() as SaleTimerState.Available).title)

        // Started 49 hours ago: the 48-hour window has closed and the sale is over for good.
        context.getSharedPreferences("App", Context.MODE_PRIVATE).edit().putLong("AppPrefs_welcomeSaleStartDate", startsAt - 2 * hour).commit()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PaywallState.NotAvailable, runBlocking { offers.planFlow.first() })
        assertTrue(prefs.isWelcomeSaleFinished)
    }
}
