/*
 * Handles system restarts and an in-app stop request for voice-over by enqueueing
 * VoiceOverNotificationServiceWorker through the injected WorkManager. After a boot or app update
 * the worker is started again only if appPrefs reports TTS enabled. The stop action, built by
 * createIntent, switches the preference off and enqueues a stop.
 */
package com.drarero.nozokimi.ui.broadcastReceiver

import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import app.AppPrefs
import com.drarero.nozokimi.worker.VoiceOverNotificationServiceWorker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NozokimiBroadcastReceiver : Hilt_NozokimiBroadcastReceiver() {

    /**
     * Each action's actionName becomes the Intent action in createIntent and is matched against it
     * in onReceive.
     */
    sealed class BroadcastAction(val actionName: String) {
        data object StopVoiceOver : BroadcastAction("stop_voice_over")
    }

    companion object {
        fun createIntent(context: Context, action: BroadcastAction): Intent =
            Intent(context, NozokimiBroadcastReceiver::class.java).apply {
                this.action = action.actionName
            }
    }

    @Inject
    lateinit var appPrefs: AppPrefs

    @Inject
    lateinit var workManager: WorkManager

    override fun onReceive(context: Context?, intent: Intent?) {
        // The Hilt base class injects appPrefs and workManager here, so this call must run before
        // either is read.
        super.onReceive(context, intent)
        if (context == null || intent == null) return

        when (intent.action) {
            Intent.ACTION_MY_PACKAGE_REPLACED,
            Intent.ACTION_BOOT_COMPLETED,
            -> {
                if (appPrefs.isTtsEnabled()) {
                    VoiceOverNotificationServiceWorker.enqueue(
                        workManager = workManager,
                        shouldStart = true,
                    )
                }
            }

            BroadcastAction.StopVoiceOver.actionName -> {
                appPrefs.setTtsEnabled(false)
                VoiceOverNotificationServiceWorker.enqueue(
                    workManager = workManager,
                    shouldStart = false,
                )
            }
        }
    }
}
