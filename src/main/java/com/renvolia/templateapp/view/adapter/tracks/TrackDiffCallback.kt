package com.renvolia.templateapp.view.adapter.tracks

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.tracks.NowPlaying

class TrackDiffCallback internal constructor(
    private val newTracks: List<NowPlaying>,
    private val oldTracks: List<NowPlaying>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldTracks.size
    }

    override fun getNewListSize(): Int {
        return newTracks.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is the combination of title, artist and start time, so two plays of the same
        // song at different times are different items.
        return oldTracks[oldItemPosition].trackTitle == newTracks[newItemPosition].trackTitle &&
                oldTracks[oldItemPosition].trackArtist == newTracks[newItemPosition].trackArtist &&
                oldTracks[oldItemPosition].startTimeMs == newTracks[newItemPosition].startTimeMs
    }

    /**
     * The contents check compares the track objects (NowPlaying has no equals, so by identity),
     * so a row given a new track object, for example one whose other fields changed, is rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldTracks[oldItemPosition] == newTracks[newItemPosition]
}
