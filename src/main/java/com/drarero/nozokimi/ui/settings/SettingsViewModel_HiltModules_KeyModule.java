package com.drarero.nozokimi.ui.settings;

/**
 * Marks SettingsViewModel as a Hilt view model in the activity key set.
 */
public final class SettingsViewModel_HiltModules_KeyModule {
  public static boolean provide() {
    return true;
  }
}
