/*
 * Shows the offer-wall banner as a list row that runs the supplied callback when tapped. With a
 * URL, Coil loads the remote image into the banner view and uses the bundled drawable if that load
 * fails. Without a URL, the bundled drawable is loaded directly.
 */
package chat.linetalk

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding2.ImageBannerBinding
import com.drarero.nozokimi.R
import coil.imageLoader
import coil.request.ImageRequest
import com.xwray.groupie.databinding.BindableItem

class OfferWallAdItem(
    private val onClick: () -> Unit,
    private val imageUrl: String?,
) : BindableItem<ViewDataBinding>() {
    override fun getLayout(): Int {
        return R.layout.list_item_offer_wall_skyfall_ad
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        bindBanner(viewBinding as ImageBannerBinding, position)
    }

    fun bindBanner(binding: ImageBannerBinding, position: Int) {
        // The whole row is the tap target, and the click reaches the callback without its view.
        binding.root.setOnClickListener { view: View ->
            invokeOnClick(
                view
            )
        }
        if (imageUrl != null) {
            val bannerView = binding.imageSkyfallBanner
            val bannerLoader = bannerView.context.imageLoader
            val requestBuilder = ImageRequest.Builder(bannerView.context)
                .data(imageUrl)
                .target(bannerView)
            // If the remote request fails, Coil shows the bundled banner instead, so a bad URL
            // still leaves an image in place.
            requestBuilder.error(R.drawable.banner_skyfall_talk)
            // Coil's enqueue returns a Disposable, so once a URL is present the method returns
            // here, and the code below runs only for a null URL.
            if (bannerLoader.enqueue(requestBuilder.build()) != null) {
                return
            }
        }
        // Without a configured URL the bundled banner is shown
        val imageView = binding.imageSkyfallBanner
        val imageLoader = imageView.context.imageLoader
        val request = ImageRequest.Builder(imageView.context)
            .data(R.drawable.banner_skyfall_talk)
            .target(imageView)
            .build()
        imageLoader.enqueue(request)
    }

    private fun invokeOnClick(view: View) {
        onClick.invoke()
    }
}
