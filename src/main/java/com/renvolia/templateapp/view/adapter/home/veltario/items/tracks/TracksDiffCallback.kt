/*
 * Lets DiffUtil compare two track lists, counting only the first maxSize entries of each, to match
 * what TracksAdapter shows. A track's identity is its title, artist and start time. Contents count
 * as unchanged whenever those three match, so edits to other fields produce no change event.
 */
package com.renvolia.templateapp.view.adapter.home.veltario.items.tracks

import androidx.recyclerview.widget.DiffUtil

import com.renvolia.templateapp.core.tracks.NowPlaying

class TracksDiffCallback(private val newTracks: List<NowPlaying>, private val oldTracks: List<NowPlaying>, private val maxSize: Int) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return if (oldTracks.size < maxSize) oldTracks.size else maxSize
    }
    override fun getNewListSize(): Int {
        return if (newTracks.size < maxSize) newTracks.size else maxSize
    }
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldTracks[oldItemPosition].trackTitle == newTracks[newItemPosition].trackTitle &&
                oldTracks[oldItemPosition].trackArtist == newTracks[newItemPosition].trackArtist &&
                oldTracks[oldItemPosition].startTimeMs == newTracks[newItemPosition].startTimeMs
    }
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Defers to identity, so a row whose title, artist and start time match is never redrawn
        // by the diff.
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }
}
