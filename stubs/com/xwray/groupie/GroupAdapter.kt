// Stand-in for groupie's GroupAdapter/GroupieAdapter (groupie is not served by any registry reached
// here): a RecyclerView adapter over a flat list of items, with addAll, update (diffed) and
// updateAsync (diffed off the main thread, applied on it). Only the members the app calls.
package com.xwray.groupie

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors

open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {

    private var items: List<Item<*>> = emptyList()

    fun addAll(groups: Collection<Item<*>>) {
        val start = items.size
        items = items + groups
        notifyItemRangeInserted(start, groups.size)
    }

    fun update(groups: Collection<Item<*>>) {
        val newItems = groups.toList()
        val diff = DiffUtil.calculateDiff(Callback(items, newItems))
        items = newItems
        diff.dispatchUpdatesTo(this)
    }

    fun updateAsync(groups: List<Item<*>>, listener: OnAsyncUpdateListener) {
        val oldItems = items
        val newItems = groups.toList()
        DIFF_EXECUTOR.execute {
            val diff = DiffUtil.calculateDiff(Callback(oldItems, newItems))
            mainHandler.post {
                items = newItems
                diff.dispatchUpdatesTo(this)
                listener.onUpdateComplete()
            }
        }
    }

    fun getItem(position: Int): Item<*> = items[position]

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].getId()

    override fun getItemViewType(position: Int): Int = items[position].getLayout()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return items.first { it.getLayout() == viewType }.createViewHolder(view) as VH
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        (items[position] as Item<VH>).bind(holder, position)
    }

    private class Callback(val old: List<Item<*>>, val new: List<Item<*>>) : DiffUtil.Callback() {
        override fun getOldListSize() = old.size
        override fun getNewListSize() = new.size
        override fun areItemsTheSame(o: Int, n: Int) = new[n].isSameAs(old[o])
        override fun areContentsTheSame(o: Int, n: Int) = new[n].hasSameContentAs(old[o])
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private companion object {
        val DIFF_EXECUTOR = Executors.newSingleThreadExecutor { r -> Thread(r, "groupie-diff").apply { isDaemon = true } }
    }
}

open class GroupieAdapter : GroupAdapter<GroupieViewHolder>()
