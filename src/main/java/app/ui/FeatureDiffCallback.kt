/*
 * Tells DiffUtil how to compare two feature lists, matching both items and contents by id alone.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.startup.Startup

/**
 * The constructor takes the new list first and then the old one, so swapping the arguments
 * reverses the computed diff.
 */
class FeatureDiffCallback(private val newFeatures: List<Startup.Station.Feature>,
                          private val oldFeatures: List<Startup.Station.Feature>) :
    DiffUtil.Callback() {
    override fun getOldListSize() = oldFeatures.size
    override fun getNewListSize() = newFeatures.size

    // features with the same id are treated as having the same contents
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItemPosition, newItemPosition)

    /**
     * Because contents match whenever ids match, a feature whose other fields changed produces no
     * change update.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldFeatures[oldItemPosition].id == newFeatures[newItemPosition].id
}
