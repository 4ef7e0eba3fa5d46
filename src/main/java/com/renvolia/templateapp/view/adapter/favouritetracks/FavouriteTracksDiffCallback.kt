package com.renvolia.templateapp.view.adapter.favouritetracks

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack

/**
 * Favourite Tracks Diff Callback
 */
class FavouriteTracksDiffCallback(
    private val newTracks: List<FavouriteTrack>,
    private val oldTracks: List<FavouriteTrack>
) : DiffUtil.Callback() {

    /**
     * Get old list size
     *
     */
    override fun getOldListSize(): Int = oldTracks.size

    /**
     * Get new list size
     *
     */
    override fun getNewListSize(): Int = newTracks.size

    /**
     * Are items the same
     *
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldTracks[oldItemPosition].theId == newTracks[newItemPosition].theId

    /**
     * Are contents the same
     *
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItemPosition, newItemPosition)

}
