/*
 * Fills a native ad item layout, whose root is a NativeAdView, from a NativeAd. setNativeAd()
 * marks 1L and invalidateAll() sets 2L. executeBindings() takes and clears the flags, reads
 * headline, body, call to action, icon and star rating, derives each view's visibility from
 * whether its value is null, and writes all views in one block. The attribution view is mapped by
 * id but never written.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.drarero.nozokimi.BR;
import com.drarero.nozokimi.R;

public class NativeAdItemBinding extends NativeAdBaseBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		// Only the attribution text is found by id, at slot 6; the other children fill slots 1 to
		// 5.
		viewsWithIds.put(R.id.text_ad_attribution, 6);
	}

	private long dirtyFlags = -1L;
	private final NativeAdView rootView;

	public NativeAdItemBinding(DataBindingComponent bindingComponent, View root) {
		// Count 7 covers the NativeAdView root at slot 0 and the six child views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Marks 1L and notifies property id 4 before asking for a rebind.
	 */
	@Override
	public void setNativeAd(NativeAd newNativeAd) {
		this.nativeAd = newNativeAd;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(4);
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Accepts only BR.nativeAd; a value of another type fails the cast.
		if (variableId != BR.nativeAd) return false;
		setNativeAd((NativeAd) variable);
		return true;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlagsLocal;
		synchronized (this) {
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0L;
		}
		final NativeAd nativeAd = this.nativeAd;
		final long nativeAdChanged = dirtyFlagsLocal & 3L;
		Drawable iconDrawable = null;
		String callToAction = null;
		int ratingVisibility = View.VISIBLE;
		float rating = 0.0F;
		String body;
		int iconVisibility;
		int callToActionVisibility;
		String headline;
		// Entered for a new ad (1L) or a full refresh (2L); otherwise nothing is written, because
		// the final block tests the same mask.
		if (nativeAdChanged != 0L) {
			NativeAd.Image icon;
			Double starRating;
			if (nativeAd != null) {
				body = nativeAd.getBody();
				callToAction = nativeAd.getCallToAction();
				icon = nativeAd.getIcon();
				headline = nativeAd.getHeadline();
				starRating = nativeAd.getStarRating();
			} else {
				starRating = null;
				body = null;
				callToAction = null;
				icon = null;
				headline = null;
			}
			final boolean hasCallToAction = callToAction != null;
			final boolean hasIcon = icon != null;
			final boolean hasStarRating = starRating != null;
			if (nativeAdChanged != 0L) {
				dirtyFlagsLocal |= hasCallToAction ? 32L : 16L;
			}
			if ((dirtyFlagsLocal & 3L) != 0L) {
				dirtyFlagsLocal |= hasIcon ? 128L : 64L;
			}
			if ((dirtyFlagsLocal & 3L) != 0L) {
				dirtyFlagsLocal |= hasStarRating ? 8L : 4L;
			}
			if (icon != null) {
				iconDrawable = icon.getDrawable();
			}
			if (starRating != null) {
				rating = starRating.floatValue();
			}
			// A missing call to action or icon gives INVISIBLE, keeping its space, while a missing
			// star rating gives GONE; for example, a rating of 4.5 shows the bar at 4.5, and null
			// removes the bar with rating 0.
			callToActionVisibility = hasCallToAction ? View.VISIBLE : View.INVISIBLE;
			iconVisibility = hasIcon ? View.VISIBLE : View.INVISIBLE;
			if (!hasStarRating) {
				ratingVisibility = View.GONE;
			}
		} else {
			headline = null;
			iconDrawable = null;
			body = null;
			iconVisibility = View.VISIBLE;
			rating = 0.0F;
			callToActionVisibility = View.VISIBLE;
		}

		if ((dirtyFlagsLocal & 3L) != 0L) {

			// content descriptions need API level 4 or higher
			if (ViewDataBinding.getBuildSdkInt() >= 4) {
				this.callToActionButton.setContentDescription(callToAction);
			}
			// The same call-to-action string serves as button text and content description, so a
			// null value clears both.
			TextViewBindingAdapter.setText(this.callToActionButton, callToAction);
			this.callToActionButton.setVisibility(callToActionVisibility);
			this.iconView.setVisibility(iconVisibility);
			this.iconView.setImageDrawable(iconDrawable);
			this.ratingBar.setVisibility(ratingVisibility);
			this.ratingBar.setRating(rating);
			TextViewBindingAdapter.setText(this.bodyView, body);
			TextViewBindingAdapter.setText(this.headlineView, headline);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	private NativeAdItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (Button) bindings[5]
				, (ImageView) bindings[1]
				, (RatingBar) bindings[4]
				, (TextView) bindings[2]
				, (TextView) bindings[3]
				, (TextView) bindings[6]
		);
		this.callToActionButton.setTag(null);
		this.iconView.setTag(null);
		this.rootView = (NativeAdView) bindings[0];
		this.rootView.setTag(null);
		this.ratingBar.setTag(null);
		this.bodyView.setTag(null);
		this.headlineView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
