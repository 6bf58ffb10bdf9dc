/*
 * Reads the seven switches as one combined flow of toggle states and writes each switch through
 * AppPrefs, one setter per switch.
 */
package app.prefs.sync

import app.AppPrefs
import app.notification.NotificationHelper
import app.prefs.NotificationPrefs
import appsettings.ToggleState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The settings screen's switches kept in AppPrefs: sync = reading LINE, auto backup = reading
 * Messenger, premium sync = reading X, cloud sync = separate stamp notifications, notifications =
 * showing the app's notifications; the two premium-only switches are auto-remove and stamps in
 * notifications.
 */
class NotificationPrefsStore(
    private val appPrefs: AppPrefs,
    private val notificationHelper: NotificationHelper,
) : NotificationPrefs {

    /**
     * combine emits only after all seven sources have emitted once, then again on any change; the
     * list order must match ToggleState's parameters, so v[3] is separateNotification. The first
     * five default to on, the last two to off.
     */
    override fun get(): Flow<ToggleState> = combine(
        listOf(
            appPrefs.observeBoolean("AppPrefs", "enabledLine", true),
            appPrefs.observeBoolean("AppPrefs", "enabledOrca", true),
            appPrefs.observeBoolean("AppPrefs", "enabledTwitter", true),
            appPrefs.observeBoolean("AppPrefs", "separateNotification", true),
            appPrefs.observeBoolean("AppPrefs", "showNotification", true),
            appPrefs.observeBoolean("AppPrefs", "autoRemoveNotification", false),
            appPrefs.observeBoolean("AppPrefs", "showStampInNotification", false),
        )
    ) { v -> ToggleState(v[0], v[1], v[2], v[3], v[4], v[5], v[6]) }

    override suspend fun setAutoRemoveNotification(enabled: Boolean) {
        appPrefs.setAutoRemoveNotification(enabled)
    }

    override suspend fun setStampInNotification(enabled: Boolean) = appPrefs.setStampInNotification(enabled)

    override suspend fun setSyncEnabled(enabled: Boolean) {
        appPrefs.setEnabledLine(enabled)
    }

    override suspend fun setAutoBackup(enabled: Boolean) {
        appPrefs.setEnabledOrca(enabled)
    }

    override suspend fun setPremiumSync(enabled: Boolean) {
        appPrefs.setEnabledTwitter(enabled)
    }

    override suspend fun setCloudSync(enabled: Boolean) {
        // Written by key rather than through a named setter; the key matches the one get observes
        // at index 3.
        appPrefs.putBoolean2("AppPrefs", "separateNotification", enabled)
    }

    override suspend fun setNotificationsEnabled(enabled: Boolean) {
        appPrefs.setShowNotification(enabled)
    }
}
