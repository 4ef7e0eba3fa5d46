/*
 * Pages through schedule days, one ScheduleDayFragment per page, each given a day-of-year number
 * counted from today.
 */
package app.schedule2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvolia.templateapp.view.adapter.schedule.ScheduleFormat
import com.renvolia.templateapp.view.fragment.schedule.scheduleday.ScheduleDayFragment
import java.util.Calendar

class ScheduleAdapter(frag: Fragment, val format: ScheduleFormat) : FragmentStateAdapter(frag) {

    /**
     * Read once at construction, so offsets don't move if the date changes later.
     */
    private var todayDayOfYear: Int

    init {
        val c = Calendar.getInstance()
        todayDayOfYear = c.get(Calendar.DAY_OF_YEAR)
    }

    fun cleanUp() {

    }

    override fun createFragment(position: Int): Fragment = when (format) {
        ScheduleFormat.SEVEN_DAY -> { ScheduleDayFragment.newInstance(todayDayOfYear + position )}
        // With today as day 100, positions 0 to 13 give days 93 to 106.
        ScheduleFormat.FOURTEEN_DAY -> { ScheduleDayFragment.newInstance(todayDayOfYear - 7 + position) }
    }

    override fun getItemCount(): Int = when (format) {
        ScheduleFormat.SEVEN_DAY -> { 7 }
        ScheduleFormat.FOURTEEN_DAY -> { 14 }
    }

}
