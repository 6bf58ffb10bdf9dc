/*
 * Declares the views of an item layout (a container, a stamp image, and title and subtitle text)
 * and a StampBindingModel variable. A concrete subclass implements setItem and binds the model's
 * values; getItem returns the model last stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.line.binding.StampBindingModel;

public abstract class ItemInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageLineMessageStamp;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Last value given to setItem and null until then; a subclass reads it when it rebinds.
   */
  protected StampBindingModel mItem;

  protected ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView imageLineMessageStamp, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageLineMessageStamp = imageLineMessageStamp;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setItem(@Nullable StampBindingModel item);

  public StampBindingModel getItem() {
    return mItem;
  }
}
