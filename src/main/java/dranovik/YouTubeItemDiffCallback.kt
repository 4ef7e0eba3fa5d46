/*
 * Tells DiffUtil how two YouTube item lists differ by comparing item guids, looking only at the
 * first maxSize entries of each list.
 */
package dranovik

import androidx.recyclerview.widget.DiffUtil

import com.renvolia.templateapp.core.youtube.YouTubeItem

class YouTubeItemDiffCallback(
    private val newItems: List<YouTubeItem>,
    private val oldItems: List<YouTubeItem>,
    private val maxSize: Int
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Contents count as equal whenever guids match, so an item whose guid is unchanged is
        // never reported as changed and its row is not rebound by the diff.
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].item.guid == newItems[newItemPosition].item.guid
    }

    override fun getNewListSize(): Int {
        // With 7 new items and maxSize 5 the diff sees 5, matching the adapter's getItemCount.
        return if (newItems.size < maxSize) newItems.size else maxSize
    }

    override fun getOldListSize(): Int {
        return if (oldItems.size < maxSize) oldItems.size else maxSize
    }
}
