/*
 * Lets DiffUtil compare an old and a new ODItem list, matching items by guid alone for both
 * identity and contents.
 */
package com.renvolia.templateapp.view.adapter.od

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.od.ODItem

/**
 * The constructor takes the new list first and the old list second, so callers must pass them in
 * that order.
 */
class ODItemDiffCallback(private val newList: List<ODItem>, private val oldList: List<ODItem>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].guid == newList[newItemPosition].guid
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }
}
