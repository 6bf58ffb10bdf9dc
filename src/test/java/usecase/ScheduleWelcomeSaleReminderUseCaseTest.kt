/*
 * Checks ScheduleWelcomeSaleReminderUseCase against a real WorkManager under Robolectric. With no
 * stored sale end, nothing is queued. A reminder whose time has already passed is not queued
 * either. With an end 48 hours ahead and remainingHours of 24, two calls leave one enqueued
 * reminder about 24 hours out.
 */
package usecase

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.AppPrefs
import app.remoteconfig.RemoteConfigClient
import com.drarero.nozokimi.worker.WelcomeSaleReminderNotificationWorker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScheduleWelcomeSaleReminderUseCaseTest {
    @Test
    fun reminderIsQueuedOnceTheConfiguredHoursBeforeTheStoredSaleEndAndNeverForAPastTime(): Unit = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // WorkManager is initialized with a default configuration before getInstance is called.
        WorkManager.initialize(context, Configuration.Builder().build())
        val wm = WorkManager.getInstance(context)
        // Counts only ENQUEUED work under the reminder's unique name.
        fun pending() = wm.getWorkInfosForUniqueWork("WelcomeSaleReminderNotification").get(10, TimeUnit.SECONDS)
            .filter { it.state == WorkInfo.State.ENQUEUED }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("welcomeSaleReminderInfo" to """{"title":"Sale","content":"Ends soon","remainingHours":24}"""),
        )
        val prefs = AppPrefs(context)
        val schedule = ScheduleWelcomeSaleReminderUseCase(wm, RemoteConfigClient(), prefs, Dispatchers.IO)
        val hour = TimeUnit.HOURS.toMillis(1)

        // No sale end is stored yet, so this call is expected to queue nothing.
        schedule()
        // An end 12 hours ahead minus 24 hours lands 12 hours in the past, so no reminder is
        // expected.
        WelcomeSaleReminderNotificationWorker.scheduleReminder(wm, Date(System.currentTimeMillis() + 12 * hour), 24)
        assertEquals(0, pending().size)

        prefs.setWelcomeSaleEndDateIfUnset(Date(System.currentTimeMillis() + 48 * hour))
        schedule()
        // A second call must not add a second entry, since single() throws on two.
        schedule()
        val delay = pending().single().nextScheduleTimeMillis - System.currentTimeMillis()
        // An end 48 hours ahead minus 24 hours gives a delay of 24 hours, reduced by the time that
        // passed before the read. Hence the range from 23 to 24 hours.
        assertTrue(delay in 23 * hour..24 * hour)
        // Clears the remote default once the check is done, so no other test reads this reminder.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("welcomeSaleReminderInfo" to ""))
    }
}
