package com.drarero.nozokimi.worker

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WelcomeSaleReminderScheduleTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun reminderIsQueuedOnceTheGivenHoursBeforeTheSaleEndsAndNotWhenThatTimeHasPassed() {
        WorkManager.initialize(context, Configuration.Builder().build())
        val wm = WorkManager.getInstance(context)
        fun pending() = wm.getWorkInfosForUniqueWork("WelcomeSaleReminderNotification").get(10, TimeUnit.SECONDS)
            .filter { it.state == WorkInfo.State.ENQUEUED }

        val hours = TimeUnit.HOURS
        WelcomeSaleReminderNotificationWorker.scheduleReminder(wm, Date(System.currentTimeMillis() + hours.toMillis(12)), 24)
        assertEquals(0, pending().size)

        val end = Date(System.currentTimeMillis() + hours.toMillis(48))
        WelcomeSaleReminderNotificationWorker.scheduleReminder(wm, end, 24)
        WelcomeSaleReminderNotificationWorker.scheduleReminder(wm, end, 24)
        val delay = pending().single().nextScheduleTimeMillis - System.currentTimeMillis()
        assertTrue(delay in hours.toMillis(23)..hours.toMillis(24))
    }
}
