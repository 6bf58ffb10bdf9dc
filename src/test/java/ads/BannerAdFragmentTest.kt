/*
 * Runs MainActivity under Robolectric with the startup providers active and a pre-filled click
 * history, then checks the banner fragment and its ad listener. Order matters: WorkManager is
 * reset, the providers start, the clicks are stored before the activity is built, and the
 * lifecycle callback is registered before start and resume.
 */
package ads

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import app.AppPrefs
import com.drarero.nozokimi.App
import com.drarero.nozokimi.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The LINE tab's banner as the main screen attaches it: the graph injects its open counter; it leaves when ads are off (here: ten opens within 48 hours). */
@RunWith(RobolectricTestRunner::class)
class BannerAdFragmentTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun startProviders() {
        // Clears WorkManager's static instance so the startup provider can initialize it again for
        // this test's application.
        WorkManagerImpl.setDelegate(null)
        // Creating the provider under the App Startup authority runs the androidx startup
        // initializers, as a real launch would.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun leavesWhenAdsAreOffAndCountsEachOpen() {
        val prefs = AppPrefs(app)
        val start = System.currentTimeMillis()
        // Ten clicks an hour apart: index 0 is start minus 10 hours, index 9 is start minus 1
        // hour, all within 48 hours.
        prefs.addRecentBannerClick(LongArray(10) { start - (10 - it) * 3_600_000L })
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        var banner: BannerAdFragment? = null
        // Passing true also reports fragments attached through child fragment managers.
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is BannerAdFragment) banner = f
            }
        }, true)
        controller.start().resume().visible()
        // Runs pending main-thread work so the banner's removal has finished before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(banner!!.isAdded)
        banner!!.nozokimiAdListener.onAdOpened()
        // Every stored click is earlier than start, so a value at or after start at index 9 can
        // only be the open just recorded.
        assertTrue(prefs.recentBannerClicks.getLong(9) >= start)
    }
}
