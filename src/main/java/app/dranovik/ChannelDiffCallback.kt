/*
 * Gives DiffUtil the old and new lists of channel feeds, comparing items by id.
 */
package app.dranovik

import androidx.recyclerview.widget.DiffUtil

import com.renvolia.templateapp.core.startup.Startup

// Both lists are capped at maxSize, the same way the adapter caps its item count.
class ChannelDiffCallback(
    private val newItems: List<Startup.Station.Feed>,
    private val oldItems: List<Startup.Station.Feed>,
    private val maxSize: Int
) : DiffUtil.Callback() {

    /**
     * With maxSize 5, eight new items count as 5 and three count as 3, so the diff never reaches
     * positions the adapter does not show.
     */
    override fun getNewListSize(): Int =
        if (newItems.size < maxSize) newItems.size else maxSize

    override fun getOldListSize(): Int =
        if (oldItems.size < maxSize) oldItems.size else maxSize

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        (oldItems[oldItemPosition].id == newItems[newItemPosition].id)

    /**
     * Contents count as unchanged whenever the ids match, so DiffUtil sends no change updates for
     * an item kept under the same id.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areItemsTheSame(oldItemPosition, newItemPosition)
}
