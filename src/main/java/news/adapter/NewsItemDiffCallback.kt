/*
 * Tells DiffUtil how two news lists compare: entries match when their wrapped feed items share a
 * guid, and contents count as equal whenever entries match, so changed fields under an unchanged
 * guid raise no change notification.
 */
package news.adapter

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.news.NewsItem

class NewsItemDiffCallback(
    private val newItems: List<NewsItem>,
    private val oldItems: List<NewsItem>
) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areItemsTheSame(oldItemPosition, newItemPosition)

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].item.guid == newItems[newItemPosition].item.guid

    override fun getNewListSize() = newItems.size

    override fun getOldListSize() = oldItems.size
}
