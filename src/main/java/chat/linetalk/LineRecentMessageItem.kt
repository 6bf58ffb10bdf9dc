/*
 * Draws one chat row in a Groupie list. It binds a UserItem into the data-binding layout, passes
 * taps and long taps to the caller's callbacks, and loads the row's icon with Coil, cropped to a
 * circle.
 */
package chat.linetalk

import android.view.View
import app.databinding2.TalkItemBinding
import app.line.notification.ChatId
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.drarero.nozokimi.R
import com.xwray.groupie.databinding.BindableItem
import ui.listitem.ListItem

/**
 * Groupie receives the model's time as this item's id and uses that id to match items across list
 * updates.
 */
class LineRecentMessageItem(private val lineRecentMessageBindingModel: ListItem.UserItem,
                        private val onClick: (ChatId) -> Unit,
                        private val onLongClick: (ListItem.UserItem) -> Unit)
  : BindableItem<TalkItemBinding>(lineRecentMessageBindingModel.time) {

  override fun getLayout(): Int = R.layout.list_item_line_user

  override fun bind(viewBinding: TalkItemBinding, position: Int) {
    viewBinding.item = lineRecentMessageBindingModel

    // Each bind sets these listeners, replacing any left on a recycled view by an earlier item.
    viewBinding.root.setOnClickListener(::onRootClick)
    viewBinding.root.setOnLongClickListener(::onRootLongClick)

    viewBinding.imageLineIcon.apply {
      val bitmap = lineRecentMessageBindingModel.icon

      val loader = context.imageLoader
      val request = ImageRequest.Builder(context)
        .data(bitmap) // データの取得元. 様々な形をとれます
        .transformations(CircleCropTransformation()) // 画像変換の設定.
        .target(this)
        .build()
      // Enqueue loads the image in the background and draws it into this ImageView when it is
      // ready.
      loader.enqueue(request)
    }
  }

  private fun onRootClick(v: View) = onClick(lineRecentMessageBindingModel.chatId)

  /**
   * Returning true marks the long press as consumed.
   */
  private fun onRootLongClick(v: View) : Boolean = onLongClick(lineRecentMessageBindingModel).run { true }
}
