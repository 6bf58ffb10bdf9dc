package paywall

import android.app.Activity
import android.content.Context
import androidx.startup.AppInitializer
import app.AppPrefs
import app.billing.PremiumOfferRepository
import app.billing.PurchaseManager
import app.fcm.FcmTokenRepository
import app.notification.NotificationHelper
import app.purchase.plan.ProductId
import app.remoteconfig.RemoteConfigClient
import com.drarero.nozokimi.startup.RevenueCatInitializer
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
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

    private fun pkg(id: String, type: PackageType, period: String?, micros: Long) = Package(
        id, type, GoogleStoreProduct(id, Price("¥${micros / 1_000_000}", micros, "JPY"), "plan $id", period?.let(::Period)),
        PresentedOfferingContext("default"),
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
        AppInitializer.getInstance(context).initializeComponent(RevenueCatInitializer::class.java).offerings =
            Offerings(current, mapOf("default" to current))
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
        assertEquals(listOf("premium:monthly", "premium:annual", "premium_lifetime"), state.planList.map { it.id.value })
        assertEquals(listOf(1, 12, null), state.planList.map { it.durationMonths })
        assertEquals("¥500", state.planList[0].formattedPrice)
        // The annual plan is the priciest subscription of the current offering; none is owned.
        assertEquals(listOf(false, true, false), state.planList.map { it.isRenewable })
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
}
