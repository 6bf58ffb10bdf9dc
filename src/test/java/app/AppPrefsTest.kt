/*
 * Checks AppPrefs storage mostly through fresh instances, so each value is read back from the
 * preferences file rather than held by one object.
 */
package app

import android.content.Context
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPrefsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun voiceOverSwitchIsKeptInTheAppFileAndSeenByTheFlow() = runBlocking {
        // The switch starts off when nothing is stored.
        assertFalse(AppPrefs(context).ttsEnabledFlow.first())
        AppPrefs(context).setTtsEnabled(true)
        // The value is expected in the private file named App under the key AppPrefs_ttsEnabled.
        val stored = context.getSharedPreferences("App", Context.MODE_PRIVATE)
        assertTrue(stored.getBoolean("AppPrefs_ttsEnabled", false))
        assertTrue(AppPrefs(context).isTtsEnabled())
        assertTrue(AppPrefs(context).ttsEnabledFlow.first())
    }

    @Test
    fun welcomeSaleStartIsFixedByTheFirstCall() = runBlocking {
        val prefs = AppPrefs(context)
        // No start date exists before the first call.
        assertNull(prefs.welcomeSaleStartDateFlow.first())
        prefs.setWelcomeSaleStartDateIfUnset()
        val first = prefs.welcomeSaleStartDateFlow.first()!!
        // The pause lets the clock advance, so equal values show the second call kept the first
        // date instead of writing a new one.
        Thread.sleep(5)
        AppPrefs(context).setWelcomeSaleStartDateIfUnset()
        assertEquals(first, AppPrefs(context).welcomeSaleStartDateFlow.first())
    }

    @Test
    fun launchVersionIsUnsetUntilSaved() {
        // -1 is returned while no version has been saved.
        assertEquals(-1, AppPrefs(context).getLastLaunchVersion())
        // This getter call also saves a value; the next read is expected to return 164.
        AppPrefs(context).getLastLaunchVersionCode()
        assertEquals(164, AppPrefs(context).getLastLaunchVersion())
    }
}
