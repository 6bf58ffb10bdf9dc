/*
 * Declares a thumbnail image, a title text view and an ImageBindingModel item. A subclass
 * implements setItem and binds the item's values; getItem returns the stored item.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.line.binding.ImageBindingModel;

public abstract class ThumbnailItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final TextView titleView;

  /**
   * Null until setItem runs; the subclass reads it on every rebind.
   */
  protected ImageBindingModel mItem;

  protected ThumbnailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageThumbnail, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageThumbnail = imageThumbnail;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable ImageBindingModel item);

  public ImageBindingModel getItem() {
    return mItem;
  }
}
