package app.schedule.adapter

import androidx.recyclerview.widget.DiffUtil
import com.renvolia.templateapp.core.schedule.Episode

/**
 * Diffs episode lists clipped to maxSize, matching the adapter's visible item cap.
 */
class EpisodeDiffCallback(
    private val newEpisodes: List<Episode>,
    private val oldEpisodes: List<Episode>,
    private val maxSize: Int
) : DiffUtil.Callback() {
    /**
     * Caps the old list at maxSize; with 8 episodes and maxSize 5 this gives 5.
     */
    override fun getOldListSize(): Int = if (oldEpisodes.size < maxSize) {
        oldEpisodes.size
    } else {
        maxSize
    }

    override fun getNewListSize(): Int = if (newEpisodes.size < maxSize) {
        newEpisodes.size
    } else {
        maxSize
    }

    /**
     * Items match on seriesId, so two episodes of one series count as the same row.
     */
    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = oldEpisodes[oldItemPosition].seriesId == newEpisodes[newItemPosition].seriesId

    /**
     * Episode has no equals, so contents compare by reference: a refreshed list of new episode
     * objects reports every row as updated.
     */
    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = oldEpisodes[oldItemPosition] == newEpisodes[newItemPosition]
}
