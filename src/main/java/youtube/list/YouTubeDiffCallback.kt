/*
 * Diffs two YouTube item lists for DiffUtil over their full sizes, matching items by guid.
 */
package youtube.list

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.youtube.YouTubeItem

class YouTubeDiffCallback(private val newItems: List<YouTubeItem>,
                          private val oldItems: List<YouTubeItem>) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition].item.guid == newItems[newItemPosition].item.guid

    /**
     * Contents count as unchanged whenever the guids match, so a matching row gets no change
     * notification.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = areItemsTheSame(oldItemPosition, newItemPosition)

}
