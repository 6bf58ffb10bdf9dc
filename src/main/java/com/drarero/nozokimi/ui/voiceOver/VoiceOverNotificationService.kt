/*
 * Runs voice-over as a foreground service and keeps an ongoing notification up while it runs.
 * Tapping the notification opens the main screen, and its stop action sends a broadcast. onCreate
 * sets the shared isRunning flag, builds the notification lazily and promotes the service to the
 * foreground. onDestroy clears the flag and removes the notification. The service cannot be bound
 * and is only started or stopped by intent.
 */
package com.drarero.nozokimi.ui.voiceOver

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.drawable.Icon
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import base.BaseService
import com.drarero.nozokimi.R
import com.drarero.nozokimi.ui.broadcastReceiver.NozokimiBroadcastReceiver
import com.drarero.nozokimi.ui.main.MainActivity

internal class VoiceOverNotificationService : BaseService() {

    companion object {

        /**
         * Only this class sets it: true in onCreate, false in onDestroy. It lives in memory only,
         * so a new process starts with it false even if a service was running before.
         */
        var isRunning: Boolean = false
            private set

        /**
         * A fixed id, so the same notification is posted by startForeground and removed by
         * stopForeground.
         */
        private const val NOTIFICATION_ID = 20241008

        private fun buildNotification(service: VoiceOverNotificationService): Notification {
            val builder = NotificationCompat.Builder(
                service,
                service.getString(R.string.notification_channel__voice_over_id),
            )

            builder
                .setSmallIcon(R.drawable.ic_small)
                .setLargeIcon(Icon.createWithResource(service, R.drawable.ic_voice_over))
                .setContentText(service.getString(R.string.voice_over__notification_content))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVibrate(longArrayOf(0L))
                .setOngoing(true)
                .setContentIntent(
                    PendingIntent.getActivity(
                        service,
                        0,
                        MainActivity.createIntent(service),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
                .addAction(
                    NotificationCompat.Action(
                        R.drawable.outline_voice_over_off_24,
                        service.getString(R.string.voice_over__notification_action_stop),
                        PendingIntent.getBroadcast(
                            service,
                            0,
                            NozokimiBroadcastReceiver.createIntent(
                                service,
                                NozokimiBroadcastReceiver.BroadcastAction.StopVoiceOver
                            ),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                )

            return builder.build()
        }
    }

    /**
     * Built on first access in onCreate, so it is created once per service instance.
     */
    private val notification: Notification by lazy {
        buildNotification(service = this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        // Set before startForeground, so a worker checking isRunning during startup sees the
        // service as already running.
        isRunning = true

        super.onCreate()

        // Needs to run promptly after the worker's startForegroundService call, which Android
        // requires. The media-playback type declares what kind of foreground work this is.
        ServiceCompat.startForeground(
            this,
            NOTIFICATION_ID,
            notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
        )
    }

    override fun onDestroy() {
        isRunning = false

        stopForeground(STOP_FOREGROUND_REMOVE)

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // If the system kills the service, it recreates it. onCreate then runs again, which sets
        // the flag and posts the notification again.
        return START_STICKY
    }
}
