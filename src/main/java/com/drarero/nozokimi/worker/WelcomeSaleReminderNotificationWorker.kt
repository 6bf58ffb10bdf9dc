/*
 * Schedules a single reminder notification a given number of hours before a welcome sale ends.
 * scheduleReminder works out the delay, replaces any pending reminder and enqueues delayed unique
 * work. When that work runs, doWork sends the notification. Any error is logged and reported as a
 * failure.
 */
package com.drarero.nozokimi.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.Date
import java.util.concurrent.TimeUnit
import logging.AppLogger
import sale.SendWelcomeSaleReminderNotificationService

class WelcomeSaleReminderNotificationWorker(
    private val context: Context,
    params: WorkerParameters,
    private val sendWelcomeSaleReminderNotificationService: SendWelcomeSaleReminderNotificationService,
) : CoroutineWorker(context, params) {

    companion object {

        fun scheduleReminder(workManager: WorkManager, endDate: Date, remainingHours: Int) {
            // Example: with endDate at 20:00 and remainingHours 3, reminderTime is 17:00. Called
            // at 15:00, delay is 7,200,000 ms.
            val reminderTime = endDate.time - TimeUnit.HOURS.toMillis(remainingHours.toLong())
            val delay = reminderTime - System.currentTimeMillis()

            // If the reminder time has already passed, nothing happens and any reminder already
            // pending is left in place.
            if (delay <= 0) return

            // Together with REPLACE below, this leaves at most one pending reminder under this
            // name.
            workManager.cancelUniqueWork("WelcomeSaleReminderNotification")

            // Approximately reminderTime, computed from a second clock read; it is used only for
            // the log line.
            val scheduledTime = Date(System.currentTimeMillis() + delay)
            AppLogger.debug(
                "Scheduling notification: " +
                    "endDate=$endDate, " +
                    "remainingHours=$remainingHours, " +
                    "delayMillis=$delay, " +
                    "scheduledTime=$scheduledTime",
            )

            val request = OneTimeWorkRequest.Builder(WelcomeSaleReminderNotificationWorker::class.java)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .build()

            workManager.enqueueUniqueWork(
                "WelcomeSaleReminderNotification",
                ExistingWorkPolicy.REPLACE,
                request,
            )
        }
    }

    override suspend fun doWork(): Result {
        return try {
            sendWelcomeSaleReminderNotificationService.notifyWelcomeSale()
            Result.success()
        } catch (e: Throwable) {
            AppLogger.error(e)
            // A failed result is not retried, so a reminder that errors is not sent again.
            Result.failure()
        }
    }
}
