package appsettings

/**
 * The settings screen's switches as stored (see NotificationPrefsStore for the pref each one is).
 */
data class ToggleState(
    private val sync: Boolean,
    private val autoBackup: Boolean,
    private val premiumSync: Boolean,
    private val cloudSync: Boolean,
    private val notifications: Boolean,
    private val autoRemoveNotification: Boolean,
    private val stampInNotification: Boolean,
) {
    fun isSync() = sync
    fun isAutoBackup() = autoBackup
    fun isPremiumSync() = premiumSync
    fun isCloudSync() = cloudSync
    fun isNotifications() = notifications
    fun isAutoRemoveNotification() = autoRemoveNotification
    fun isStampInNotification() = stampInNotification
}
