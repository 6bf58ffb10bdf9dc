package com.drarero.nozokimi.ui.settings

import android.content.Intent

/**
 * What SettingsViewModel asks SettingsActivity to do.
 */
sealed interface SettingsEvent {
    /** A premium-only switch was turned on without premium. */
    data object ShowPremiumRequired : SettingsEvent
    data class StartIntent(val intent: Intent) : SettingsEvent
    data object RequestNotificationPermission : SettingsEvent
    data object OpenAppSettings : SettingsEvent
    /** The Google account row was tapped while signed in. */
    data object OpenHelpPage : SettingsEvent
    /** The Google account row was tapped while signed out. */
    data object ShowLoginPrompt : SettingsEvent
    data class ShowToast(val toastEvent: ToastEvent) : SettingsEvent
}
