/*
 * Builds the schedule day pager and its day tabs. setScheduleDays installs a ScheduleAdapter in
 * seven- or fourteen-day format, registers its cleanup, selects today's page after layout, and
 * links a TabLayout whose tabs get custom views from getTabView. Each tab shows a relative label
 * or weekday name above the day of the month for its position.
 */
@file:JvmName("ScheduleDaysBindingKt")

package com.renvolia.templateapp.view.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renvolia.framework.mvvvm.setTextColor
import com.renvolia.framework.mvvvm.view.AimTextView
import com.renvolia.framework.mvvvm.view.setTextSizeSP
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.ViewIds
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.view.adapter.schedule.ScheduleFormat
import disposable.Disposable
import java.util.Calendar
import app.schedule2.ScheduleAdapter

private fun selectScheduleDay(isFourteenDaySchedule: Boolean?, viewPager: ViewPager2) {
    // In the fourteen-day format page 7 is today, with seven past days before it; in the seven-day
    // format today is page 0.
    if (isFourteenDaySchedule == true) viewPager.setCurrentItem(7, false)
    else viewPager.setCurrentItem(0, false)
}

private fun ignoreTabPosition(tab: TabLayout.Tab, position: Int) {
    // Ignore irrelevant tab position
}

fun getTabView(
    context: Context,
    position: Int,
    style: Styles.Style,
    strings: Languages.Language.Strings,
    isFourteenDaySchedule: Boolean,
    daysOfWeek: Array<String?>
): View {
    val view = LayoutInflater.from(context)
        .inflate(LayoutIds.schedule_tab_view, null)

    val titleView = view.findViewById<AimTextView>(ViewIds.txtVwTitle)!!
    val subTitleView = view.findViewById<AimTextView>(ViewIds.txtVwSubTitle)!!

// STYLES
    titleView.setTextSizeSP(style.scheduleDayOfWeekFontSize)
    titleView.setTextColor(style.scheduleDayOfWeekTextColor)
    subTitleView.setTextSizeSP(style.scheduleDayOfMonthFontSize)
    subTitleView.setTextColor(style.scheduleDayOfMonthTextColor)

// Start a week back and move forward by the tab position
val calendar = Calendar.getInstance()
val scheduleWidth: Int = 7
    // Moves the date to today minus seven plus the position; the default lenient Calendar carries
    // values past the year's ends into the neighbouring year. Shifting by seven keeps the weekday,
    // so dayOfWeek matches the day finally shown in both formats.
    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - scheduleWidth + position)
    val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
// The offset is the tab's distance from today: fourteen-day position 6 gives -1, shown as
// yesterday; seven-day position 0 gives today.
val offset: Int = when (isFourteenDaySchedule) {
        true -> position - 7
        false -> position
    }

    when (offset) {
        -1 -> {
            titleView.text = strings.day_yesterday
        }
        0 -> {
            titleView.text = strings.day_today
        }
        1 -> {
            titleView.text = strings.day_tomorrow
        }
        else -> {
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one
            // indexes the Sunday-first array.
            titleView.text = daysOfWeek[dayOfWeek - 1]
        }
    }

    // The fourteen-day date already equals today plus the offset; the seven-day date needs the
    // week added back, so position 3 shows today plus three days.
    calendar.set(
        Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + when(isFourteenDaySchedule) {
            true -> 0
            else -> scheduleWidth
        }
    )
    subTitleView.text = calendar.get(Calendar.DAY_OF_MONTH).toString()

    return view
}


// ------------------------------------------------------------

@BindingAdapter(
    "isFourteenDaySchedule",
    "callback",
    "scheduleFragment",
    "style",
    "strings",
    "linkedTabLayout",
    requireAll = true
)
fun ViewPager2.setScheduleDays(
    isFourteenDaySchedule: Boolean?,
    callback: StationDisposableRegistrar?,
    scheduleFragment: Fragment?,
    style: Styles.Style,
    strings: Languages.Language.Strings,
    tabLayout: TabLayout?
) {
    // Without a fragment nothing is bound; a null or false flag selects the seven-day format.
    if (scheduleFragment == null) return

    ScheduleAdapter(
        scheduleFragment,
        when (isFourteenDaySchedule) {
            true -> ScheduleFormat.FOURTEEN_DAY
            else -> ScheduleFormat.SEVEN_DAY
        }
    ).also {
        this.adapter = it

        callback?.acquire(object : Disposable {
            override fun dispose() {
                it.cleanUp()
                this@setScheduleDays.adapter = null
            }
        })
    }

    // Posted so the page jump runs after the adapter is attached.
    post { selectScheduleDay(isFourteenDaySchedule, this) }

    // Set the linked TabLayout
val daysOfWeek = arrayOf(
        strings.day_sun,
        strings.day_mon,
        strings.day_tue,
        strings.day_wed,
        strings.day_thu,
        strings.day_fri,
        strings.day_sat
    )
    tabLayout?.run {
        TabLayoutMediator(this, this@setScheduleDays) { tab, position ->
            ignoreTabPosition(tab, position)
        }.attach()

        // Tabs exist only after the mediator attaches, so custom views are set afterwards;
        // getTabAt yields null past the last tab, which ?.run skips.
        for (tabIndex in 0..tabCount) {
            this.getTabAt(tabIndex)?.run {
                customView = getTabView(
                    this@setScheduleDays.context,
                    tabIndex,
                    style,
                    strings,
                    isFourteenDaySchedule ?: false,
                    daysOfWeek
                )
            }
        }
    }
}

// ------------------------------------------------------------
