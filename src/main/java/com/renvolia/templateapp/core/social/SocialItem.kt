/*
 * Holds one social post's fields and formats how long ago it was published as a short localized
 * string, with SocialType's SerializedName values mapping lowercase network names for Gson.
 * getTimeFromNow parses the publish string into a calendar and passes it, with the current time,
 * to getDifferenceString, which reports only the largest nonzero unit.
 */
package com.renvolia.templateapp.core.social

import app.util.time.toDate
import com.renvolia.templateapp.core.languages.Languages
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar
import java.util.Date

class SocialItem {
    var caption: String? = null
    var fromAccount: String? = null
    var fromName: String? = null
    var id: String? = null
    var imageUrl: String? = null
    var linkUrl: String? = null
    var publishTime: String? = null
    var type: SocialType? = null
    var text: String? = null
    var thumbnailUrl: String? = null

    enum class SocialType : Serializable {
        @SerializedName("facebook")
        FACEBOOK,
        @SerializedName("twitter")
        TWITTER,
        @SerializedName("instagram")
        INSTAGRAM
    }

    fun getDifferenceString(calendarFrom: Calendar, calendarTo: Calendar, strings: Languages.Language.Strings): String {
        val diffInMillis = calendarTo.timeInMillis - calendarFrom.timeInMillis
        // Negative spans, such as a publish time later than now, clamp to zero, so they read as
        // zero seconds rather than a negative count.
        val diffInMillisFromZero = if (diffInMillis < 0L) 0L else diffInMillis
        val diffInSeconds = diffInMillisFromZero / 1000L
        val diffInMinutes = diffInSeconds / 60L
        val diffInHours = diffInMinutes / 60L
        val diffInDays = diffInHours / 24L
        // Each unit truncates: 90,061,000 ms gives 1 day (25 hours), so "1" plus the day
        // abbreviation; 59,999 ms gives 59 seconds.
        return when {
            diffInDays > 0L ->
                "$diffInDays${strings.time_abbrev_day}"
            diffInHours > 0L ->
                "$diffInHours${strings.time_abbrev_hour}"
            diffInMinutes > 0L ->
                "$diffInMinutes${strings.time_abbrev_minute}"
            else ->
                "$diffInSeconds${strings.time_abbrev_second}"
        }
    }

    /**
     * Gets the time from the given date string until now.
     */
    fun getTimeFromNow(dateString: String, strings: Languages.Language.Strings): String {
        // When toDate yields null, the current time is used, so the result reads as zero seconds.
        val publishDate = dateString.toDate() ?: Date()
        val publishCalendar = Calendar.getInstance().also { it.time = publishDate }
        val nowCalendar = Calendar.getInstance()
        return getDifferenceString(publishCalendar, nowCalendar, strings)
    }
}
