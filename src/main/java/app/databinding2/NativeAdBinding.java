/*
 * Declares the views of a native ad layout: a call-to-action button, an icon, a media view, a
 * rating bar and six text views. It also holds a NativeAd field that a subclass reads when
 * binding. Unlike the other bindings here, it declares no setter or getter for that field.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;

public abstract class NativeAdBinding extends ViewDataBinding {
  @NonNull
  public final Button callToActionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView attributionView;

  @NonNull
  public final TextView advertiserView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final TextView headlineView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView storeView;

  /**
   * Protected and null until assigned; the implementing binding reads it at the start of each
   * executeBindings.
   */
  protected NativeAd mNativeAd;

  protected NativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button callToActionView, ImageView iconView, MediaView mediaView, RatingBar ratingBar,
      TextView attributionView, TextView advertiserView, TextView bodyView, TextView headlineView,
      TextView priceView, TextView storeView) {
    // The ten views are stored in the order the subclass passes them; passing that order wrongly
    // would put ad fields into the wrong TextView.
    super(_bindingComponent, _root, _localFieldCount);
    this.callToActionView = callToActionView;
    this.iconView = iconView;
    this.mediaView = mediaView;
    this.ratingBar = ratingBar;
    this.attributionView = attributionView;
    this.advertiserView = advertiserView;
    this.bodyView = bodyView;
    this.headlineView = headlineView;
    this.priceView = priceView;
    this.storeView = storeView;
  }
}
