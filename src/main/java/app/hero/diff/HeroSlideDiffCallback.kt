package app.hero.diff

import androidx.recyclerview.widget.DiffUtil
import app.log.AppLogger
import com.renvolia.templateapp.core.startup.Startup

/**
 * Diffs hero slides by id; constructor takes the new list first, then the old.
 */
class HeroSlideDiffCallback(
    private val newSlides: List<Startup.Station.Feature.HeroSlide>,
    private val oldSlides: List<Startup.Station.Feature.HeroSlide>
) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldSlides.size
    }

    override fun getNewListSize(): Int {
        return newSlides.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val stOldListItem = oldSlides[oldItemPosition]
        val stNewListItem = newSlides[newItemPosition]
        AppLogger.d("oldSlides[$oldItemPosition].type ${stOldListItem.type} :: newSlides[$newItemPosition].type ${stNewListItem.type}")
        AppLogger.d("oldSlides[$oldItemPosition].id ${stOldListItem.id} :: newSlides[$newItemPosition].id ${stNewListItem.id}")
        // Type is only logged; two slides with equal ids but different types count as the same
        // item.
        return stOldListItem.id == stNewListItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // HeroSlide does not override equals, so contents count as equal only for the same slide
        // object; a new slide under the same id is rebound.
        return oldSlides[oldItemPosition] == newSlides[newItemPosition]
    }
}
