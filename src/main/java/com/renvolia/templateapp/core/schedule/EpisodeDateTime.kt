/*
 * Turns an episode's start and end milliseconds into display text. getDateTime names the day
 * relative to now, dayOffset counts whole calendar days between two dates, and getTime gives the
 * clock slot. Both public functions return programmeDate unchanged while startTimeMs is null.
 * ScheduleResponse.gsonPostProcess leaves startTimeMs null when startTime is absent or toDate
 * gives null.
 */
package com.renvolia.templateapp.core.schedule

import app.util.time.toTimeAsString
import com.renvolia.templateapp.core.languages.Languages
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * When the episode starts, in the app's language: "Today 14:00", "Yesterday 09:30", "Tomorrow
 * 18:00", else the short day name and the time. Without a start time the feed's programme date is
 * given as it is.
 */
fun Episode.getDateTime(strings: Languages.Language.Strings): String? {
    val start = startTimeMs ?: return programmeDate
    val startDay = Calendar.getInstance().apply { timeInMillis = start }
    val today = Calendar.getInstance()
    // Compares calendar dates, not elapsed time: a start at 23:30 yesterday, seen at 00:10 today,
    // gives -1.
    val dayOffset = dayOffset(today, startDay)
    val dayName = when (dayOffset) {
        0 -> strings.day_today
        -1 -> strings.day_yesterday
        1 -> strings.day_tomorrow
        else -> when (startDay[Calendar.DAY_OF_WEEK]) {
            Calendar.MONDAY -> strings.day_mon
            Calendar.TUESDAY -> strings.day_tue
            Calendar.WEDNESDAY -> strings.day_wed
            Calendar.THURSDAY -> strings.day_thu
            Calendar.FRIDAY -> strings.day_fri
            Calendar.SATURDAY -> strings.day_sat
            else -> strings.day_sun
        }
    }
    val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(startDay.time)
    return listOfNotNull(dayName, time).joinToString(" ")
}

// Whole calendar days from [from] to [to], negative for days before.
private fun dayOffset(from: Calendar, to: Calendar): Int {
    // clear() drops the hour and smaller fields, so each Calendar sits at local midnight of its
    // date.
    val a = Calendar.getInstance().apply { clear(); set(from[Calendar.YEAR], from[Calendar.MONTH], from[Calendar.DAY_OF_MONTH]) }
    val b = Calendar.getInstance().apply { clear(); set(to[Calendar.YEAR], to[Calendar.MONTH], to[Calendar.DAY_OF_MONTH]) }
    // Rounding absorbs daylight-saving days of 23 or 25 hours: 23 h / 24 h ≈ 0.96, which rounds to
    // 1.
    return Math.round((b.timeInMillis - a.timeInMillis) / 86_400_000.0).toInt()
}

/**
 * The episode's slot in the schedule, "14:00 - 16:00" (the start alone when the end is not known);
 * without a start time the feed's programme date as it is.
 */
fun Episode.getTime(): String? {
    val start = startTimeMs ?: return programmeDate
    val startTime = Date(start).toTimeAsString()
    val end = endTimeMs ?: return startTime
    return "$startTime - ${Date(end).toTimeAsString()}"
}
