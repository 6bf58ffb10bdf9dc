package appsettings

import kotlinx.coroutines.flow.Flow

/**
 * The app's settings as the screens change them (the settings screen and the premium screen's
 * first choice of features after a purchase).
 */
interface AppSettingsRepository {
    /** The switches now and after every change. */
    fun get(): Flow<ToggleState>

    suspend fun setAutoRemoveNotification(enabled: Boolean)

    suspend fun setStampInNotification(enabled: Boolean)

    /** The premium-only auto-remove switch. */
    suspend fun setAutoSync(enabled: Boolean) = setAutoRemoveNotification(enabled)

    /** The premium-only stamp-in-notification switch. */
    suspend fun setBackgroundSync(enabled: Boolean) = setStampInNotification(enabled)

    suspend fun setSyncEnabled(enabled: Boolean)

    suspend fun setAutoBackup(enabled: Boolean)

    suspend fun setPremiumSync(enabled: Boolean)

    suspend fun setCloudSync(enabled: Boolean)

    suspend fun setNotificationsEnabled(enabled: Boolean)
}
