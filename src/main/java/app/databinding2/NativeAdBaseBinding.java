/*
 * Abstract binding for a native ad layout. It holds the call-to-action button, icon, rating bar,
 * headline, body and attribution views plus the NativeAd that subclass setters store, and
 * getNativeAd() returns it.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class NativeAdBaseBinding extends ViewDataBinding {

	public final Button callToActionButton;
	public final ImageView iconView;
	public final RatingBar ratingBar;
	public final TextView headlineView;
	public final TextView bodyView;
	public final TextView adAttributionView;
	protected NativeAd nativeAd;

	/**
	 * The views arrive already mapped and cast by the subclass; this constructor only stores them.
	 */
	protected NativeAdBaseBinding(Object bindingComponent, View root, int localFieldCount, Button callToActionButton,
		 ImageView iconView, RatingBar ratingBar, TextView headlineView, TextView bodyView,
		 TextView adAttributionView) {
		super(bindingComponent, root, localFieldCount);
		this.callToActionButton = callToActionButton;
		this.iconView = iconView;
		this.ratingBar = ratingBar;
		this.headlineView = headlineView;
		this.bodyView = bodyView;
		this.adAttributionView = adAttributionView;
	}

	public abstract void setNativeAd(NativeAd nativeAd);

	public NativeAd getNativeAd() {
		return nativeAd;
	}

}
