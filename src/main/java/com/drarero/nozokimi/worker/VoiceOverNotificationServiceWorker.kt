/*
 * Decides whether the voice-over notification service should run. enqueue packs a shouldStart flag
 * into a one-time request. doWork starts the service only when that flag, premium status and the
 * TTS preference are all true. In every other case it stops any running service and switches the
 * TTS preference off.
 */
package com.drarero.nozokimi.worker

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.AppPrefs
import com.drarero.nozokimi.ui.voiceOver.VoiceOverNotificationService
import kotlinx.coroutines.flow.first
import app.purchase.plan.PremiumPlanRepository

class VoiceOverNotificationServiceWorker(
    private val context: Context,
    params: WorkerParameters,
    private val premiumPlanRepository: PremiumPlanRepository,
    private val appPrefs: AppPrefs,
) : CoroutineWorker(context, params) {

    companion object {

        /**
         * Each call enqueues a separate, non-unique request, so several may run. Each one acts on
         * the plan and preference state at the moment it runs.
         */
        fun enqueue(workManager: WorkManager, shouldStart: Boolean) {
            val request = OneTimeWorkRequest
                .Builder(VoiceOverNotificationServiceWorker::class.java)
                .setInputData(
                    workDataOf(
                        "shouldStart" to shouldStart,
                    )
                )
                .build()

            workManager.enqueue(request)
        }

        private fun buildIntent(worker: VoiceOverNotificationServiceWorker): Intent {
            return Intent(worker.context, VoiceOverNotificationService::class.java)
        }
    }

    /**
     * The same explicit intent both starts and stops the service.
     */
    private val intent: Intent by lazy { buildIntent(this) }

    private fun stopIfRunning() {
        if (VoiceOverNotificationService.isRunning) {
            context.stopService(intent)
        }
        // Runs even when no service is running, so every stop path, including losing premium,
        // leaves TTS disabled.
        appPrefs.setTtsEnabled(false)
    }

    override suspend fun doWork(): Result {
        // A missing key reads as false, which takes the stop path.
        val shouldStart = inputData.getBoolean("shouldStart", false)

        if (shouldStart) {
            val isPlanPremium = premiumPlanRepository.isPremium()
            // first() takes only the current stored value and does not keep collecting.
            val ttsEnabled = appPrefs.ttsEnabledFlow.first()

            if (isPlanPremium && ttsEnabled) {
                // Skipping when the service is already running avoids a second
                // startForegroundService call.
                if (!VoiceOverNotificationService.isRunning) {
                    ContextCompat.startForegroundService(context, intent)
                }
            } else {
                stopIfRunning()
            }
        } else {
            stopIfRunning()
        }

        return Result.success()
    }
}
