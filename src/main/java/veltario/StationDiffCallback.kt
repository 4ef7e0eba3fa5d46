/*
 * Tells DiffUtil how two station lists differ. It looks only at the first maxSize entries of each
 * list and matches stations by title and station id.
 */
package veltario

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.startup.Startup

/**
 * The constructor takes the new list before the old one.
 */
class StationDiffCallback(
    private val newStations: List<Startup.Station>,
    private val oldStations: List<Startup.Station>,
    private val maxSize: Int
) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        // For example, with 8 old stations and a maxSize of 5, only 5 positions are compared.
        return if (oldStations.size < maxSize) oldStations.size else maxSize
    }

    override fun getNewListSize(): Int {
        return if (newStations.size < maxSize) newStations.size else maxSize
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldStations[oldItemPosition].theTitle == newStations[newItemPosition].theTitle &&
                oldStations[oldItemPosition].stationId == newStations[newItemPosition].stationId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Contents count as equal whenever title and id match, so a change to any other station
        // field dispatches no row change.
        return this.areItemsTheSame(oldItemPosition, newItemPosition)
    }
}
