package com.drarero.nozokimi.ui.settings;

/**
 * Name of the view model class the screens ask for, the key of its map entry.
 */
public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.drarero.nozokimi.ui.settings.SettingsViewModel";
}
