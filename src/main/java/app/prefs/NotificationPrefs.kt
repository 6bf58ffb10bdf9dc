package app.prefs

import appsettings.AppSettingsRepository

/** The graph's name for the settings store the settings and premium screens change. */
interface NotificationPrefs : AppSettingsRepository
