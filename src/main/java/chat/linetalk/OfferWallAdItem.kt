package chat.linetalk

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding2.ImageBannerBinding
import com.drarero.nozokimi.R
import item.DataBindingItem

class OfferWallAdItem(
    @JvmField private val onClick: () -> Unit,
    private val imageUrl: String?,
) : DataBindingItem() {
    override fun getLayoutId(): Int {
        return R.layout.list_item_offer_wall_skyfall_ad
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        bindBanner(viewBinding as ImageBannerBinding, position)
    }

    fun bindBanner(binding: ImageBannerBinding, position: Int) {
        // The whole banner is clickable; the clicked view is ignored.
        binding.root.setOnClickListener { view: View ->
            invokeOnClick(
                view
            )
        }
        // A null URL skips straight to the bundled banner below.
        if (imageUrl != null) {
            val bannerView = binding.imageSkyfallBanner
            val bannerLoader = o9.a_2.a(bannerView.context)
            val requestBuilder = z9.h_2.a_2(bannerView.context)
                .b(imageUrl)
                .n(bannerView)
            requestBuilder.d(R.drawable.banner_skyfall_talk)
            // A non-null result ends the method here; otherwise it falls through and loads the
            // bundled drawable instead.
            if (bannerLoader.c(requestBuilder.a()) != null) {
                return
            }
        }
        // Without a configured URL the bundled banner is shown
        val imageView = binding.imageSkyfallBanner
        val imageLoader = o9.a_2.a(imageView.context)
        val request = z9.h_2.a_2(imageView.context)
            .b(R.drawable.banner_skyfall_talk)
            .n(imageView)
            .a()
        imageLoader.c(request)
    }

    private fun invokeOnClick(view: View) {
        onClick.invoke()
    }
}
