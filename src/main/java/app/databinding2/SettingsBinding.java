/*
 * Declares the settings screen's views and a SettingsViewModel variable: three section layouts,
 * nine switches and a toolbar. The constructor stores each view as a concrete subclass passes it,
 * and that subclass also implements setViewModel. getViewModel returns whatever that setter
 * stored. No logic here connects the switches to the view model; the class only exposes them as
 * public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.drarero.nozokimi.ui.settings.SettingsViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final LinearLayout thirdSection;

  @NonNull
  public final SwitchCompat switchNotifications;

  @NonNull
  public final SwitchCompat switchBatteryOptimization;

  @NonNull
  public final SwitchCompat switchStorage;

  @NonNull
  public final SwitchCompat switchPremiumSync;

  @NonNull
  public final SwitchCompat switchBackground;

  @NonNull
  public final SwitchCompat switchCloudSync;

  @NonNull
  public final SwitchCompat switchAutoBackup;

  @NonNull
  public final SwitchCompat switchDebug;

  @NonNull
  public final SwitchCompat switchSync;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until a subclass's setViewModel stores a model.
   */
  protected SettingsViewModel mViewModel;

  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstSection, LinearLayout secondSection, LinearLayout thirdSection,
      SwitchCompat switchNotifications, SwitchCompat switchBatteryOptimization, SwitchCompat switchStorage,
      SwitchCompat switchPremiumSync, SwitchCompat switchBackground, SwitchCompat switchCloudSync,
      SwitchCompat switchAutoBackup, SwitchCompat switchDebug, SwitchCompat switchSync,
      Toolbar toolbar) {
    // The base constructor must run before the fields are assigned; the parameter order fixes the
    // order in which a subclass must pass the thirteen views.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.switchNotifications = switchNotifications;
    this.switchBatteryOptimization = switchBatteryOptimization;
    this.switchStorage = switchStorage;
    this.switchPremiumSync = switchPremiumSync;
    this.switchBackground = switchBackground;
    this.switchCloudSync = switchCloudSync;
    this.switchAutoBackup = switchAutoBackup;
    this.switchDebug = switchDebug;
    this.switchSync = switchSync;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  public SettingsViewModel getViewModel() {
    return mViewModel;
  }
}
