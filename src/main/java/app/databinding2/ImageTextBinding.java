/*
 * Declares an icon, a title view and two nullable variables, enabled and label. A subclass
 * implements the abstract setters, and the getters return the values those setters last stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleView;

  /**
   * A null stays null here; the implementing binding turns it into false only when it binds.
   */
  protected Boolean mEnabled;

  protected String mLabel;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean isEnabled() {
    return mEnabled;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }
}
