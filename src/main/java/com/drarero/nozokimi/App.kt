/*
 * Sets up the application on start: it constructs the database open helper, wraps any existing
 * default uncaught-exception handler in CrashFilteringHandler, and then registers notification
 * channels. Channel setup builds a fixed list of four channel descriptors. Each descriptor becomes
 * a NotificationChannel that shows a badge and is publicly visible on the lock screen, and
 * channels marked as soundless are muted. Before each channel is created, the system drops every
 * channel whose id is not in the list.
 */
package com.drarero.nozokimi

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat
import app.AppMessageAction
import app.BaseApplication
import app.CrashFilteringHandler
import com.drarero.nozokimi.infra.db.DatabaseOpenHelper

@Suppress("Unused")
class App : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        DatabaseOpenHelper(this)
        // If no default handler is set, nothing is wrapped and no handler is installed.
        Thread.getDefaultUncaughtExceptionHandler()?.let {
            Thread.setDefaultUncaughtExceptionHandler(
                CrashFilteringHandler(it)
            )
        }
        createNotificationChannels()
    }

    private fun createNotificationChannels() {
        val list: List<NotificationChannelInfo> = listOf(
            NotificationChannelInfo(
                channelId = AppMessageAction.getNewMessageAction(this),
                channelName = getString(R.string.notification_channel_name_new_arrival_message),
                hasSound = false,
                importance = NotificationManager.IMPORTANCE_DEFAULT
            ),
            NotificationChannelInfo(
                channelId = getString(R.string.notification_channel__voice_over_id),
                channelName = getString(R.string.notification_channel__voice_over_name),
                hasSound = false,
                importance = NotificationManager.IMPORTANCE_HIGH
            ),
            NotificationChannelInfo(
                channelId = getString(R.string.notification_channel_id_fcm_default),
                channelName = getString(R.string.notification_channel_name_fcm_default),
                hasSound = true,
                importance = NotificationManager.IMPORTANCE_HIGH
            ),
            NotificationChannelInfo(
                channelId = getString(R.string.notification_channel_id_offer_wall_reward),
                channelName = getString(R.string.notification_channel_name_offer_wall_reward),
                hasSound = true,
                importance = NotificationManager.IMPORTANCE_HIGH,
            ),
        )
        // The deletion and creation run inside the loop, so the unlisted-channel cleanup repeats
        // for each of the four entries. The id list is the same every pass, so passes after the
        // first delete nothing further.
        list.forEach {
            val channelId = it.channelId
            val channelName = it.channelName
            val hasSound = it.hasSound
            val importance = it.importance

            val channel = NotificationChannel(channelId, channelName, importance)
            channel.description = channelName
            channel.setShowBadge(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Passing a null sound and null attributes makes the channel silent; channels with
            // hasSound true keep the default sound.
            if (!hasSound) {
                channel.setSound(null, null)
            }
            // Removes channels whose ids are not in the current list
            val validChannelIds = list.map { l -> l.getChannelIdKey() }
            NotificationManagerCompat.from(this).deleteUnlistedNotificationChannels(validChannelIds)
            NotificationManagerCompat.from(this).createNotificationChannel(channel)
        }
    }

    /**
     * Plain descriptor for one channel; importance holds a NotificationManager importance
     * constant.
     */
    private data class NotificationChannelInfo(
        val channelId: String,
        val channelName: String,
        val hasSound: Boolean,
        val importance: Int
    ) {
        /**
         * Returns channelId unchanged, so the key list used for cleanup equals the channel ids.
         */
        fun getChannelIdKey(): String {
            return channelId
        }
    }
}
