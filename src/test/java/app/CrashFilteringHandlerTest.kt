/*
 * Checks that CrashFilteringHandler keeps a known system error away from the next handler while
 * recording it in Crashlytics, and passes any other throwable on.
 */
package app

import android.os.DeadSystemException
import com.drarero.nozokimi.startup.TimberInitializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashFilteringHandlerTest {
    @Test
    fun knownSystemErrorsAreOnlyLoggedToCrashlyticsAndOthersReachTheDefaultHandler() {
        // Sets up logging as at app start before the handler runs.
        TimberInitializer().create(RuntimeEnvironment.getApplication())
        val passedOn = mutableListOf<Throwable>()
        // The lambda stands in for the next handler and collects every throwable that reaches it.
        val handler = CrashFilteringHandler { _, e -> passedOn += e }
        val dead = DeadSystemException()
        val bug = IllegalStateException("bug")

        handler.uncaughtException(Thread.currentThread(), dead)
        handler.uncaughtException(Thread.currentThread(), bug)

        // Only the IllegalStateException was passed on; the DeadSystemException stopped at the
        // filter.
        assertEquals(listOf<Throwable>(bug), passedOn)
        assertTrue(dead in FirebaseCrashlytics.getInstance().recordedExceptions)
    }
}
