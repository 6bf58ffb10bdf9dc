/*
 * Base binding that holds one ImageView, taken from the constructor and exposed as
 * imageSkyfallBanner; the local field count passes straight to the superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageSkyfallBanner;

    protected ImageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageSkyfallBanner = image;
    }

}
