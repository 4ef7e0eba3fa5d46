/*
 * Diffs two news lists for DiffUtil, counting at most maxSize items from each list and treating
 * two items as the same, in both identity and content, when their guids match.
 */
package news.belt

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.news.NewsItem

class NewsItemDiffCallback(private val newItems: List<NewsItem>,
                           private val oldItems: List<NewsItem>, private val maxSize: Int) : DiffUtil.Callback() {

    /**
     * Example: 8 old items with maxSize 5 gives an old size of 5, so items past the cap are never
     * compared.
     */
    override fun getOldListSize() = if (oldItems.size < maxSize) oldItems.size else maxSize

    override fun getNewListSize() = if (newItems.size < maxSize) newItems.size else maxSize

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition].item.guid == newItems[newItemPosition].item.guid

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = areItemsTheSame(oldItemPosition, newItemPosition)

}
