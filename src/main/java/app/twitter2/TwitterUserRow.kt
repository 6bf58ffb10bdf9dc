package app.twitter2

import android.view.View
import app.databinding2.TwitterIconItemBinding
import app.twitter3.NotificationTitle
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.drarero.nozokimi.R
import com.xwray.groupie.databinding.BindableItem
import talklist.TwitterIconItem

/**
 * One X conversation row (list_item_twitter_user): a tap hands on the title, a long press the
 * whole row. The item id is the row model's id.
 */
class TwitterUserRow(
    private val item: TwitterIconItem,
    private val onClick: (NotificationTitle) -> Unit,
    private val onLongClick: (TwitterIconItem) -> Unit,
) : BindableItem<TwitterIconItemBinding>(item.id) {

    override fun getLayout(): Int = R.layout.list_item_twitter_user

    override fun bind(viewBinding: TwitterIconItemBinding, position: Int) {
        viewBinding.item = item

        // Set on every bind, since a recycled view may still hold an earlier row's listeners.
        viewBinding.root.setOnClickListener(::onRootClick)
        viewBinding.root.setOnLongClickListener(::onRootLongClick)

        viewBinding.mIconImage.apply {
            val request = ImageRequest.Builder(context)
                .data(item.icon)
                .transformations(CircleCropTransformation())
                .target(this)
                .build()
            context.imageLoader.enqueue(request)
        }
    }

    private fun onRootClick(v: View) = onClick(item.title)

    /** Consumes the long press, so no click follows it. */
    private fun onRootLongClick(v: View): Boolean = onLongClick(item).run { true }
}
