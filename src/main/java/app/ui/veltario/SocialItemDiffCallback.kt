/*
 * Computes RecyclerView diffs between two social item lists. Only the first maxSize items of each
 * list are compared, and items are matched by id.
 */
package app.ui.veltario

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.social.SocialItem

class SocialItemDiffCallback(
    private val newItems: List<SocialItem>,
    private val oldItems: List<SocialItem>,
    private val maxSize: Int
) : DiffUtil.Callback() {

    /**
     * With maxSize 5 and 8 old items, only positions 0 to 4 are diffed.
     */
    override fun getOldListSize() = if(oldItems.size < maxSize) oldItems.size else maxSize

    override fun getNewListSize() = if(newItems.size < maxSize) newItems.size else maxSize

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Contents count as unchanged whenever the ids match, so a change to an item's other
        // fields produces no change notification.
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }


}
