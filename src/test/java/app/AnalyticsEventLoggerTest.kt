/*
 * Checks analytics against the events the FirebaseAnalytics instance records: each first-time
 * event goes out once, even across logger instances, and the tracker's dismiss and drop-out calls
 * log one named event each.
 */
package app

import android.content.Context
import app.analytics.FirebaseEventTracker
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsEventLoggerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * getInstance returns a shared instance, so its recorded events are cleared to keep earlier
     * tests from counting here.
     */
    private val analytics = FirebaseAnalytics.getInstance(context).apply { loggedEvents.clear() }

    @Test
    fun firstTimeEventsAreSentOnceEach() {
        val logger = AnalyticsEventLogger(AppPrefs(context), analytics)
        // Each method runs twice; only the first call of each may log.
        repeat(2) {
            logger.logFirstLaunchTalk("jp.naver.line.android")
            logger.logFirstMessageReceived()
        }
        // A new logger reads the sent flags back from the preferences.
        AnalyticsEventLogger(AppPrefs(context), analytics).logFirstLaunchTalk("jp.naver.line.android")
        // Exactly two events in call order: the repeats and the fresh logger's call logged
        // nothing.
        assertEquals(listOf("first_launch_talk", "first_message_received"), analytics.loggedEvents.map { it.first })
        // The launch event carries the talk app's package name under package_name.
        assertEquals("jp.naver.line.android", analytics.loggedEvents[0].second?.getString("package_name"))
    }

    @Test
    fun talkListDismissAndPremiumDropOutAreTwoEvents() {
        val tracker = FirebaseEventTracker(analytics)
        tracker.onDismissed()
        tracker.onDropOut()
        assertEquals(listOf("fab_click", "premium_drop_out"), analytics.loggedEvents.map { it.first })
    }
}
