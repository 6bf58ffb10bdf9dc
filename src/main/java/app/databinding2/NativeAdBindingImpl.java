/*
 * Fills a native ad layout from the NativeAd in mNativeAd. The constructor locates eleven views
 * and invalidateAll sets dirty bit 0x2. executeBindings reads each ad field once, derives three
 * visibilities and writes every value to the views in one pass. Text fields are copied as they
 * are. The icon and rating bar become GONE when their values are null, while the call-to-action
 * button becomes INVISIBLE and so keeps its space. Bits 0x4 to 0x80 only record which side each
 * visibility choice took.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drarero.nozokimi.R;

public class NativeAdBindingImpl extends NativeAdBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the attribution view is found by id, in slot 10; slots 1 to 9 are found by binding
        // tags.
        sViewsWithIds.put(R.id.text_ad_attribution, 10);
    }
    // views
    @NonNull
    private final com.google.android.gms.ads.nativead.NativeAdView mboundView0;

    public NativeAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root ad view at 0, the tagged views at 1 to 9 and the attribution text
        // at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NativeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts must follow the parameter order of NativeAdBinding's constructor; for
        // instance slot 9 is the button and slot 10 the attribution text.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[6]
            , (android.widget.RatingBar) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared on the tagged views only; attributionView, found by id, gets no setTag
        // call.
        this.callToActionView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (com.google.android.gms.ads.nativead.NativeAdView) bindings[0];
        this.mboundView0.setTag(null);
        this.mediaView.setTag(null);
        this.ratingBar.setTag(null);
        this.advertiserView.setTag(null);
        this.bodyView.setTag(null);
        this.headlineView.setTag(null);
        this.priceView.setTag(null);
        this.storeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false and nothing is stored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change made during this pass sets bits
        // for a new rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.android.gms.ads.nativead.NativeAd nativeAd = mNativeAd;
        float nativeAdStarRatingFloat = 0f;
        boolean nativeAdCallToAction = false;
        com.google.android.gms.ads.nativead.NativeAd.Image nativeAdIcon = null;
        java.lang.String nativeAdStore = null;
        com.google.android.gms.ads.MediaContent nativeAdMediaContent = null;
        java.lang.String nativeAdAdvertiser = null;
        java.lang.String nativeAdBody = null;
        java.lang.String nativeAdHeadline = null;
        java.lang.String nativeAdPrice = null;
        boolean nativeAdStarRatingJavaLangObjectNull = false;
        java.lang.Double nativeAdStarRating = null;
        android.graphics.drawable.Drawable nativeAdIconDrawable = null;
        int callToActionViewVISIBLEInvisible = 0;
        java.lang.String nativeAdCallToAction2 = null;
        int iconViewVISIBLEGONE = 0;
        boolean nativeAdIconJavaLangObjectNull = false;
        int ratingBarVISIBLEGONE = 0;

        // Mask 0x3 covers bit 0x1 and the invalidateAll bit 0x2; after the constructor, 0x2 alone
        // passes it.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null ad every local keeps its default: texts and media content stay null
                // and the rating 0, the icon and rating bar become GONE and the button INVISIBLE.
                if (nativeAd != null) {
                    // read nativeAd.store
                    nativeAdStore = nativeAd.getStore();
                    // read nativeAd.mediaContent
                    nativeAdMediaContent = nativeAd.getMediaContent();
                    // read nativeAd.advertiser
                    nativeAdAdvertiser = nativeAd.getAdvertiser();
                    // read nativeAd.body
                    nativeAdBody = nativeAd.getBody();
                    // read nativeAd.callToAction
                    nativeAdCallToAction2 = nativeAd.getCallToAction();
                    // read nativeAd.icon
                    nativeAdIcon = nativeAd.getIcon();
                    // read nativeAd.price
                    nativeAdPrice = nativeAd.getPrice();
                    // read nativeAd.headline
                    nativeAdHeadline = nativeAd.getHeadline();
                    // read nativeAd.starRating
                    nativeAdStarRating = nativeAd.getStarRating();
                }


                // read nativeAd.callToAction != null
                nativeAdCallToAction = (nativeAdCallToAction2) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(nativeAdCallToAction) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // The drawable is read only when an icon exists; otherwise the icon view receives
                // null and is hidden.
                if (nativeAdIcon != null) {
                    // read nativeAd.icon.getDrawable()
                    nativeAdIconDrawable = nativeAdIcon.getDrawable();
                }


                // read nativeAd.icon != null
                nativeAdIconJavaLangObjectNull = (nativeAdIcon) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(nativeAdIconJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Example: a star rating of 4.5 becomes 4.5f and shows the bar; a null rating
                // leaves 0f and hides the bar with GONE.
                if (nativeAdStarRating != null) {
                    // read nativeAd.starRating.floatValue()
                    nativeAdStarRatingFloat = nativeAdStarRating.floatValue();
                }


                // read nativeAd.starRating != null
                nativeAdStarRatingJavaLangObjectNull = (nativeAdStarRating) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(nativeAdStarRatingJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (nativeAd.callToAction != null) ? (View.VISIBLE) : (View.INVISIBLE)
                callToActionViewVISIBLEInvisible = ((nativeAdCallToAction) ? (View.VISIBLE) : (View.INVISIBLE));
                // read (nativeAd.icon != null) ? (View.VISIBLE) : (View.GONE)
                iconViewVISIBLEGONE = ((nativeAdIconJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                // read (nativeAd.starRating != null) ? (View.VISIBLE) : (View.GONE)
                ratingBarVISIBLEGONE = ((nativeAdStarRatingJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
        }
        // All views are written together because they all come from the same ad; none is updated
        // on its own.
        if ((dirtyFlags & 0x3L) != 0) {

            // The button text and its visibility come from the same getCallToAction value, so a
            // null text also makes the button INVISIBLE.
            TextViewBindingAdapter.setText(this.callToActionView, nativeAdCallToAction2);
            this.callToActionView.setVisibility(callToActionViewVISIBLEInvisible);
            this.iconView.setVisibility(iconViewVISIBLEGONE);
            this.iconView.setImageDrawable(nativeAdIconDrawable);
            this.mediaView.setMediaContent(nativeAdMediaContent);
            this.ratingBar.setVisibility(ratingBarVISIBLEGONE);
            this.ratingBar.setRating(nativeAdStarRatingFloat);
            TextViewBindingAdapter.setText(this.advertiserView, nativeAdAdvertiser);
            TextViewBindingAdapter.setText(this.bodyView, nativeAdBody);
            TextViewBindingAdapter.setText(this.headlineView, nativeAdHeadline);
            TextViewBindingAdapter.setText(this.priceView, nativeAdPrice);
            TextViewBindingAdapter.setText(this.storeView, nativeAdStore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
