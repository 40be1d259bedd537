/*
 * Replaces a MultiTypeAdapter's items and tells the RecyclerView what changed, using DiffUtil with
 * caller lambdas that decide whether an old and a new entry are the same item and whether their
 * contents match. The diff runs on the calling thread, so long lists block it. updateItems and
 * setItemsWithDiff forward to updateWithDiff and differ only in parameter order.
 */
package com.drabedex.master.ktx

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.drakeet.multitype.MultiTypeAdapter

/** Sets [newItems] and dispatches the DiffUtil result computed from the two lambdas (on the calling thread). */
@Suppress("UNCHECKED_CAST")
fun <T : Any> MultiTypeAdapter.updateWithDiff(
    newItems: List<T>,
    areContentsTheSame: (T, T) -> Boolean,
    areItemsTheSame: (T, T) -> Boolean,
    detectMoves: Boolean = true
) {
    // The old list is captured before items is reassigned below, so the callback compares against
    // what the adapter showed; its entries are cast to T unchecked, so they must really be of type
    // T.
    val oldItems = items
    // Local names keep the calls inside the callback object below from being read as its own
    // overrides of the same names.
    val sameItem = areItemsTheSame
    val sameContent = areContentsTheSame
    val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            sameItem(oldItems[oldItemPosition] as T, newItems[newItemPosition])

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            sameContent(oldItems[oldItemPosition] as T, newItems[newItemPosition])
    }, detectMoves)
    // The new list is installed before dispatching, so rebinding triggered by the notifications
    // reads positions from the new list.
    items = newItems
    result.dispatchUpdatesTo(this)
}

@Suppress("UNUSED_PARAMETER")
fun <T : Any> MultiTypeAdapter.updateItems(
    lifecycleScope: LifecycleOwner,
    newItems: List<T>,
    detectMoves: Boolean = true,
    contentsTheSame: (T, T) -> Boolean,
    itemsTheSame: (T, T) -> Boolean
) = updateWithDiff(newItems, contentsTheSame, itemsTheSame, detectMoves)

/**
 * Takes itemsTheSame before contentsTheSame, the reverse of updateItems, and swaps them back when
 * forwarding.
 */
fun <T : Any> MultiTypeAdapter.setItemsWithDiff(
    lifecycleScope: LifecycleOwner,
    newItems: List<T>,
    detectMoves: Boolean = true,
    itemsTheSame: (T, T) -> Boolean,
    contentsTheSame: (T, T) -> Boolean
) = updateItems(lifecycleScope, newItems, detectMoves, contentsTheSame, itemsTheSame)
