/*
 * Renders one recent-conversation row in a Groupie list: binding sets the row's view model, loads
 * its icon circle-cropped with Coil, and routes taps and long presses on the row to the
 * constructor's callbacks.
 */
package app.orca.talk

import android.view.View
import androidx.databinding.ViewDataBinding
import coil.load
import coil.transform.CircleCropTransformation
import com.drarero.nozokimi.R
import app.databinding2.ItemTextBaseBinding
import com.xwray.groupie.databinding.BindableItem as TalkAction
import app.orca.talk.item.ItemViewModel

/**
 * The model's id goes to the base item as its id, which Groupie uses to tell whether two items are
 * the same row.
 */
class OrcaRecentMessageItem(
    private val orcaRecentMessageBindingModel: ItemViewModel,
    private val onClick: (String) -> Unit,
    private val onLongClick: (ItemViewModel) -> Unit,
) : TalkAction<ViewDataBinding>(orcaRecentMessageBindingModel.id) {
    override fun getLayout(): Int {
        return R.layout.list_item_orca_user
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // The cast works only when the inflated layout's binding is an ItemTextBaseBinding; any
        // other binding throws ClassCastException.
        bindViewBinding(viewBinding as ItemTextBaseBinding, position)
    }

    fun bindViewBinding(viewBinding: ItemTextBaseBinding, position: Int) {
        viewBinding.viewModel = orcaRecentMessageBindingModel
        viewBinding.imageOrcaIcon.load(orcaRecentMessageBindingModel.icon) {
            transformations(CircleCropTransformation())
        }

        viewBinding.root.setOnClickListener(::onItemClick)
        viewBinding.root.setOnLongClickListener(::onItemLongClick)
    }

    private fun onItemClick(view: View) {
        onClick(orcaRecentMessageBindingModel.userId)
    }

    private fun onItemLongClick(view: View): Boolean {
        onLongClick(orcaRecentMessageBindingModel)
        // Returning true marks the long press as handled, so the click listener does not also
        // fire.
        return true
    }
}
