// Stand-in for groupie's Item (com.github.lisawray.groupie, not served by any registry reached here):
// one RecyclerView row with a layout, a stable id and a bind step. Only what the app's items use.
package com.xwray.groupie

import android.view.View
import java.util.concurrent.atomic.AtomicLong

abstract class Item<VH : GroupieViewHolder>(private val id: Long) {

    constructor() : this(ID_COUNTER.decrementAndGet())

    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: VH, position: Int)

    abstract fun createViewHolder(itemView: View): VH

    fun getId(): Long = id

    /** Same row (kept in place by the adapter's diff): same layout and id. */
    open fun isSameAs(other: Item<*>): Boolean = getLayout() == other.getLayout() && id == other.id

    /** Same content (no rebind needed): equal items. */
    open fun hasSameContentAs(other: Item<*>): Boolean = this == other

    private companion object {
        val ID_COUNTER = AtomicLong(0)
    }
}
