// Stand-in for groupie-databinding's BindableItem and its view holder (not served by any registry
// reached here): an item whose row view is bound through the layout's data-binding class.
package com.xwray.groupie.databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.Item

class GroupieViewHolder<T : ViewDataBinding>(val binding: T) : com.xwray.groupie.GroupieViewHolder(binding.root)

abstract class BindableItem<T : ViewDataBinding> : Item<GroupieViewHolder<T>> {

    constructor() : super()

    constructor(id: Long) : super(id)

    override fun createViewHolder(itemView: View): GroupieViewHolder<T> =
        GroupieViewHolder(requireNotNull(DataBindingUtil.bind<T>(itemView)) { "no binding for this layout" })

    override fun bind(viewHolder: GroupieViewHolder<T>, position: Int) = bind(viewHolder.binding, position)

    abstract fun bind(viewBinding: T, position: Int)
}
