/*
 * Checks the Activity transition extensions through Robolectric's shadow. The open and close
 * overrides are recorded separately by transition type, and the legacy call must not record 33 as
 * the pending enter animation. The resource ids differ only so that each assertion can be traced
 * to its call.
 */
package app.util

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityTransitionUtilsTest {
    @Test
    fun openSlideGoesOnTheOpeningTransitionAndCloseSlideOnTheClosingOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.overrideOpenTransition(11, 0)
        activity.overrideCloseTransition(0, 22)
        val shadow = shadowOf(activity)
        assertEquals(11, shadow.getOverriddenActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN)?.enterAnim)
        assertEquals(22, shadow.getOverriddenActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE)?.exitAnim)
        activity.overrideLegacyTransition(33, 0)
        assertNotEquals(33, shadow.pendingTransitionEnterAnimationResourceId)
    }
}
