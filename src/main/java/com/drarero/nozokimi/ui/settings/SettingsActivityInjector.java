package com.drarero.nozokimi.ui.settings;

/**
 * Implemented by the activity component for SettingsActivity.
 */
public interface SettingsActivityInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
