package appsettings

/**
 * The app's settings as the screens change them (the settings screen and the premium screen's
 * first choice of features after a purchase).
 */
interface AppSettingsRepository {
    suspend fun setAutoRemoveNotification(enabled: Boolean)

    suspend fun setStampInNotification(enabled: Boolean)
}
