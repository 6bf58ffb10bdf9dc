/*
 * Checks two premium rules through PackageRepository and PremiumOfferRepository, which are wired
 * to PurchaseManager and AuthManager. First, an expiredAtMillis claim on the signed-in user grants
 * premium only while that time is still ahead. Second, a welcome sale whose window has closed
 * yields NotAvailable and is stored as finished. setUp signs out and rebuilds every collaborator
 * before each test, with Unconfined dispatchers so the work runs on the calling thread.
 */
package paywall

import android.content.Context
import app.AppPrefs
import app.billing.PremiumOfferRepository
import app.billing.PurchaseManager
import app.fcm.FcmTokenRepository
import app.notification.NotificationHelper
import app.purchase.plan.PaywallState
import app.remoteconfig.RemoteConfigClient
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import signin.AuthManager

@RunWith(RobolectricTestRunner::class)
class PremiumFlowTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = AppPrefs(context)
    private val firebaseAuth = FirebaseAuth.getInstance()
    private lateinit var auth: AuthManager
    private lateinit var billing: PurchaseManager
    private lateinit var plans: PackageRepository

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(context)
        // Signs out, so no user from an earlier test carries over.
        firebaseAuth.signOut()
        billing = PurchaseManager(context, prefs)
        val scope = CoroutineScope(Dispatchers.Unconfined)
        auth = AuthManager(context, FcmTokenRepository(prefs, firebaseAuth), firebaseAuth, RemoteConfigClient(), scope)
        plans = PackageRepository(billing, auth, Dispatchers.Unconfined)
    }

    @Test
    fun onlyARewardTokenThatHasNotExpiredGrantsPremium() = runBlocking {
        firebaseAuth.signInAnonymously()
        val user = firebaseAuth.currentUser!!
        // The claim is set one minute in the past, so isPremium is expected to be false.
        user.idTokenClaims = mapOf("expiredAtMillis" to System.currentTimeMillis() - 60_000)
        // Called after each claim change, so that isPremium is asked about the user as now set up.
        auth.clearCurrentUserState()
        // withTimeout bounds each suspend call to 5 s, so an answer that never comes fails the
        // test instead of hanging it.
        assertFalse(withTimeout(5_000) { plans.isPremium() })

        user.idTokenClaims = mapOf("expiredAtMillis" to System.currentTimeMillis() + 60_000)
        auth.clearCurrentUserState()
        assertTrue(withTimeout(5_000) { plans.isPremium() })
    }

    @Test
    fun welcomeSaleEndsForGoodOnceItsWindowHasClosed() {
        // The remote default describes a 48-hour welcome sale with offering welcome.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("welcomeSaleInfo" to """{"title":"Welcome","offeringId":"welcome","durationHours":48}"""),
        )
        // Started 49 hours ago: the 48-hour window has closed.
        context.getSharedPreferences("App", Context.MODE_PRIVATE).edit()
            .putLong("AppPrefs_welcomeSaleStartDate", System.currentTimeMillis() - 49 * 3_600_000L).commit()
        val offers = PremiumOfferRepository(plans, billing, RemoteConfigClient(), NotificationHelper(context), prefs)
        // Only the first value of planFlow is read. With 49 hours elapsed against a 48-hour
        // window, it is expected to be NotAvailable.
        assertEquals(PaywallState.NotAvailable, runBlocking { withTimeout(5_000) { offers.planFlow.first() } })
        // Reading the plan is also expected to persist the finished flag.
        assertTrue(prefs.isWelcomeSaleFinished)
        // Clears the remote default afterwards, so no other test reading welcomeSaleInfo sees this
        // sale.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("welcomeSaleInfo" to ""))
    }
}
