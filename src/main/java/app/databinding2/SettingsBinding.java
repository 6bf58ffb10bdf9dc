package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.drarero.nozokimi.ui.settings.SettingsViewModel;

/**
 * Binding for the settings screen: three section layouts, nine switches and a toolbar.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final LinearLayout thirdSection;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final SwitchCompat batterySwitch;

  @NonNull
  public final SwitchCompat storageSwitch;

  @NonNull
  public final SwitchCompat premiumSwitch;

  @NonNull
  public final SwitchCompat backgroundSwitch;

  @NonNull
  public final SwitchCompat loginSwitch;

  @NonNull
  public final SwitchCompat autoUpdateSwitch;

  @NonNull
  public final SwitchCompat darkModeSwitch;

  @NonNull
  public final SwitchCompat voiceOverSwitch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The layout's view model. The switch fields above are plain view references, so the model
   * changes nothing unless a binding expression reads it.
   */
  protected SettingsViewModel mViewModel;

  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstSection, LinearLayout secondSection, LinearLayout thirdSection,
      SwitchCompat notificationSwitch, SwitchCompat batterySwitch, SwitchCompat storageSwitch,
      SwitchCompat premiumSwitch, SwitchCompat backgroundSwitch, SwitchCompat loginSwitch,
      SwitchCompat autoUpdateSwitch, SwitchCompat darkModeSwitch, SwitchCompat voiceOverSwitch,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.notificationSwitch = notificationSwitch;
    this.batterySwitch = batterySwitch;
    this.storageSwitch = storageSwitch;
    this.premiumSwitch = premiumSwitch;
    this.backgroundSwitch = backgroundSwitch;
    this.loginSwitch = loginSwitch;
    this.autoUpdateSwitch = autoUpdateSwitch;
    this.darkModeSwitch = darkModeSwitch;
    this.voiceOverSwitch = voiceOverSwitch;
    this.toolbar = toolbar;
  }

  /**
   * Nullable, so the layout must tolerate having no model set.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);
}
