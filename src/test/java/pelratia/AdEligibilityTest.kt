/*
 * Checks the default result of AdEligibilityChecker against the banner open cap. With internet, no
 * premium and the device treated as not rooted, ads are expected to show until ten opens fall
 * within 48 hours. Once all ten lie outside that window, ads are expected to show again.
 * ImpressionHistory sits over the same AppPrefs that the handler and the checker use, so opens
 * recorded through one are what the other reads.
 */
package pelratia

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import ads.ImpressionHistory
import ads.frequency.BannerFrequencyCapHandler
import app.AppPrefs
import app.purchase.plan.Plan
import app.purchase.plan.PremiumPlanRepository
import app.purchase.plan.ProductId
import com.scottyab.rootbeer.RootBeer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import network.NetworkHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class AdEligibilityTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = AppPrefs(context)
    private val history = ImpressionHistory(prefs)

    /**
     * Every query answers not premium or empty, so premium never lifts the cap.
     */
    private val notPremium = object : PremiumPlanRepository {
        override suspend fun isPremium() = false
        override fun observePremium(): Flow<Boolean> = flowOf(false)
        override fun observePlan(): Flow<List<Plan>> = flowOf(emptyList())
        override fun findAll(): Flow<List<Plan>> = flowOf(emptyList())
        override suspend fun findPlan(ensureEnabledDetectionOnCurrentSdkVersion: Boolean, id: ProductId): Plan? = null
    }

    // The host running the tests has an su binary; the device here is taken as not rooted.
    private val checker = AdEligibilityChecker(
        notPremium, history, NetworkHelper(context), object : RootBeer(context) { override fun isRooted() = false }, Dispatchers.Unconfined,
    )

    /**
     * isDefault being true is read as ads being shown.
     */
    private fun showsAds() = runBlocking { checker.checkEligibility().isDefault }

    @Test
    fun tenBannerOpensWithin48HoursSwitchAdsOffUntilANewWindow() {
        // The active network is given the internet capability, so the first check runs with a
        // connection.
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
        assertTrue(showsAds())

        val opens = BannerFrequencyCapHandler(history)
        // Nine opens stay under the cap. The tenth, below, switches ads off.
        repeat(9) { opens.onAdOpened() }
        assertTrue(showsAds())
        opens.onAdOpened()
        assertFalse(showsAds())

        // Ten opens, all of them more than 48 hours ago: a new window, ads are back.
        val hour = 3_600_000L
        val now = System.currentTimeMillis()
        // Ten opens at 59, 58 and so on down to 50 hours ago (it = 0 gives 59 h, it = 9 gives 50
        // h). All of them are older than the 48-hour window.
        prefs.addRecentBannerClick(LongArray(10) { now - (59 - it) * hour })
        assertTrue(showsAds())
    }
}
