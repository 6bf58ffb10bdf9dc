/*
 * Binds one Google native ad into a list row by placing the ad on the data binding and registering
 * it with the NativeAdView root, with the binding's button as its call-to-action.
 */
package chat.linetalk

import androidx.databinding.ViewDataBinding
import app.databinding2.NativeAdBaseBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.drarero.nozokimi.R
import com.xwray.groupie.databinding.BindableItem

class NativeAdItem(
    private val nativeAd: NativeAd
) : BindableItem<ViewDataBinding>() {

    override fun getLayout() = R.layout.list_item_native_ad

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // The cast holds only if the layout inflates to NativeAdBaseBinding; otherwise a
        // ClassCastException is thrown.
        bindNativeAd(viewBinding as NativeAdBaseBinding, position)
    }

    open fun bindNativeAd(viewBinding: NativeAdBaseBinding, position: Int) {
        viewBinding.nativeAd = nativeAd
        viewBinding.root.apply {
            this as NativeAdView
            // The call-to-action view is set before setNativeAd so the SDK registers the button
            // along with the ad.
            callToActionView = viewBinding.callToActionButton
            setNativeAd(nativeAd)
        }
    }
}
