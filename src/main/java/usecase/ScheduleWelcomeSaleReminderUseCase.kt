package usecase

import androidx.work.WorkManager
import app.AppPrefs
import app.remoteconfig.RemoteConfigClient
import com.drarero.nozokimi.worker.WelcomeSaleReminderNotificationWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Schedules the welcome-sale reminder the configured hours before the stored sale end; without an
 * end date or reminder info nothing is scheduled.
 */
class ScheduleWelcomeSaleReminderUseCase(
    private val workManager: WorkManager,
    private val remoteConfigClient: RemoteConfigClient,
    private val appPrefs: AppPrefs,
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke() = withContext(ioDispatcher) {
        val endDate = appPrefs.welcomeSaleEndDate ?: return@withContext
        val reminderInfo = remoteConfigClient.welcomeSaleReminderInfo ?: return@withContext
        WelcomeSaleReminderNotificationWorker.scheduleReminder(workManager, endDate, reminderInfo.remainingHours)
    }
}
