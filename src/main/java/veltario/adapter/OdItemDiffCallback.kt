/*
 * Compares old and new ODItem lists for DiffUtil, looking only at the first maxSize entries of
 * each and matching items by guid.
 */
package veltario.adapter

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.od.ODItem

class OdItemDiffCallback(
    private val newItems: List<ODItem>,
    private val oldItems: List<ODItem>,
    private val maxSize: Int
) :
    DiffUtil.Callback() {
    override fun getOldListSize() =
        if (oldItems.size < maxSize) oldItems.size else maxSize

    override fun getNewListSize() =
        if (newItems.size < maxSize) newItems.size else maxSize

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].guid == newItems[newItemPosition].guid

    /**
     * Contents count as equal whenever guids match, so an item whose other fields changed but
     * whose guid stayed the same produces no change notification.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areItemsTheSame(
            oldItemPosition,
            newItemPosition
        )
}
