/*
 * Pages through one day's episodes with one ScheduleDetailFragment per episode. Each fragment is
 * identified by the day of the year and the page index, not by the episode object. cleanUp holds
 * nothing to release.
 */
package app.schedule

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.view.fragment.schedule.scheduledetail.ScheduleDetailFragment

class SchedulePagerAdapter(
    frag: Fragment,
    private val dayOfTheYear: Int,
    private val episodes: List<Episode>
) : FragmentStateAdapter(frag) {

    fun cleanUp() {}

    override fun getItemCount(): Int = episodes.size

    override fun createFragment(position: Int): Fragment =
        ScheduleDetailFragment.newInstance(dayOfTheYear, position)
}
