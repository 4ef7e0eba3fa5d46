/*
 * Parses date-time text against cached SimpleDateFormat patterns, and formats dates and second
 * counts for display. Input formatters use inputLocale and output formatters use outputLocale.
 * Both maps are filled in init and can grow through the add methods. parseDateTime and
 * formatDateTime are synchronized because they share these formatters, and convertDateString
 * chains the two. Time zones set through the setters reach only the formatters registered at that
 * moment.
 */
package com.renvolia.framework.utils.dtm

import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap

class DateTimeManager(private var outputLocale: Locale = Locale.getDefault(),
                      private var inputLocale: Locale = Locale.ENGLISH) {

    enum class DURATION_FORMAT { HH_MM, HH_MM_SS, HOURS_MINUTES }

    companion object {
        /**
         * Input formats.
         */
        private val inputFormatPatterns = arrayOf("yyyy-MM-dd'T'HH:mm:ssZ",
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                "yyyy-MM-dd'T'HH:mm:ss Z",
                "EEE, dd MMM yy hh:mm:ss Z",    //  Wed, 1 Jan 2014 15:00:00 +0000
                "EEE, dd MMM yyyy hh:mm:ss Z",    //  Fri, 18 Feb 2011 23:50:00 +0000
                "EEE, dd MMM yyyy hh:mm:ss",    //  Thu, 17 Feb 2011 15:00:00
                "EEE, dd MMM yyyy hh:mm",    //  Thu, 1 Jul 2010 9:00
                "EEE, dd MMM yyyy hh:mm Z"    //  Thu, 2 Jul 2009 8:30 +1000
        )

        val DAY_FORMAT = "EEEE"
        val TIME_12H_FORMAT = "h:mma"
        val TIME_24H_FORMAT = "H:mm"

        val hourOfDay: Int
            get() = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        val minuteWithinTheHour: Int
            get() = Calendar.getInstance().get(Calendar.MINUTE)
    }

    /**
     * A TreeMap iterates in sorted pattern-text order, not the order patterns were added, and that
     * order decides which pattern parseDateTime tries first.
     */
    private val inputFormats = TreeMap<String, SimpleDateFormat>()
    private val outputFormats = HashMap<String, SimpleDateFormat>()

    init {
        for (formatPattern in inputFormatPatterns)
            inputFormats.put(formatPattern, SimpleDateFormat(formatPattern, inputLocale))
        outputFormats.put(DAY_FORMAT, SimpleDateFormat(DAY_FORMAT, outputLocale))
        outputFormats.put(TIME_12H_FORMAT, SimpleDateFormat(TIME_12H_FORMAT, outputLocale))
        outputFormats.put(TIME_24H_FORMAT, SimpleDateFormat(TIME_24H_FORMAT, outputLocale))
    }

    /**
     * An invalid pattern makes the SimpleDateFormat constructor throw, which is printed and leaves
     * the map unchanged; a pattern that is already registered keeps its formatter.
     */
    fun addDateTimeInputFormat(formatText: String) {
        try {
            if (!inputFormats.containsKey(formatText))
                inputFormats.put(formatText, SimpleDateFormat(formatText, inputLocale))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addDateTimeOutputFormat(formatText: String) {
        try {
            if (!outputFormats.containsKey(formatText))
                outputFormats.put(formatText, SimpleDateFormat(formatText, outputLocale))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null only for a null argument; text that no input pattern reads gives a null Date,
     * which formatDateTime turns into an empty string.
     */
    fun convertDateString(dateString: String?, dateStringFormatOut: String?, outputLocale: Locale): String? =
            if (dateString == null || dateStringFormatOut == null) null
            else formatDateTime(parseDateTime(dateString), dateStringFormatOut, outputLocale)

    @Synchronized
    fun formatDateTime(date: Date?, outputFormat: String?, locale: Locale): String {
        if (date == null || outputFormat == null) return ""
        try {
            // A registered pattern reuses its cached formatter and ignores the locale argument;
            // any other pattern gets a new, uncached formatter on each call, in the default time
            // zone.
            val sdf = outputFormats.get(outputFormat) ?: SimpleDateFormat(outputFormat, locale)
            return sdf.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Integer division splits the seconds into hours, minutes and leftover seconds, e.g. 3725
     * gives 1, 2 and 5.
     */
    fun formatDuration(durationSeconds: Int, durationFormat: DURATION_FORMAT): String {
        val sb = StringBuilder()
        val hours = durationSeconds / 3600
        val mins = (durationSeconds % 3600) / 60
        val secs = durationSeconds % 60

        when (durationFormat) {
            // Zero parts are left out and nothing is padded: 3660 gives "1:1", 120 gives "2", and
            // anything under a minute gives an empty string.
            DURATION_FORMAT.HH_MM -> {
                if (hours > 0) sb.append(hours)
                if (mins > 0) {
                    if (sb.isNotEmpty()) sb.append(":")
                    sb.append(mins)
                }
            }
            // Hours appear only when non-zero and are not padded, while minutes and seconds always
            // have two digits: 65 gives "01:05" and 3725 gives "1:02:05".
            DURATION_FORMAT.HH_MM_SS -> {
                if (hours > 0) sb.append(hours)
                if (sb.isNotEmpty()) sb.append(":")
                sb.append(if (mins < 10) "0" + mins else mins.toString())
                if (sb.isNotEmpty()) sb.append(":")
                sb.append(if (secs < 10) "0" + secs else secs.toString())
            }
            // Seconds are dropped and minutes are always shown: 3660 gives "1 hour 1 minute", 7200
            // gives "2 hours 0 minutes" and 30 gives "0 minutes".
            DURATION_FORMAT.HOURS_MINUTES -> {
                if (hours > 0) {
                    sb.append(hours)
                    sb.append(if (hours == 1) " hour" else " hours")
                }
                if (sb.isNotEmpty()) sb.append(" ")
                sb.append(mins)
                sb.append(if (mins == 1) " minute" else " minutes")
            }
        }

        return sb.toString()
    }

    @Synchronized
    fun parseDateTime(dateText: String?): Date? {
        if (dateText == null) return null

        var dateTimeText = dateText

        // A trailing UTC "Z" becomes "+0000" so that the patterns with a Z field, which read
        // numeric offsets, can read it.
        if (dateTimeText.endsWith("Z")) dateTimeText = dateTimeText.replace("Z$".toRegex(), "+0000")

        var partial: Date? = null
        // This is Kotlin's inline Map.forEach, so the return inside the lambda leaves
        // parseDateTime directly.
        inputFormats.forEach {

            val sdf = it.value
            try {
                // The first pattern that reads the whole text wins. parse may stop before the end
                // of the text; the first such shorter match is used only when none reads it all.
                val pos = ParsePosition(0)
                val date = sdf.parse(dateTimeText, pos)
                if (date != null && pos.index == dateTimeText.length) return date
                if (partial == null && date != null && pos.index != 0) partial = date
            } catch (e: ParseException) {
            }
        }

        // Null when no pattern read any of the text.
        return partial
    }

    /**
     * A plain integer is taken as seconds. Otherwise the text is split on colons and trailing
     * empty pieces are dropped, so "1:30" and "1:30:" give 5400 and "1:30:15" gives 5415. Parts
     * after the third are ignored, and a single part or a non-numeric part gives 0.
     */
    fun parseDuration(duration: String): Int {
        try {
            // Parse a string with just the no. of seconds
            return Integer.parseInt(duration)
        } catch (e: Exception) {
            // Parse a string with the length depicted by HH:MM or HH:MM:SS
            try {
                val d = duration.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (d.size == 2) return d[0].toInt() * 3600 + d[1].toInt() * 60 // length of d = 2, HH:MM
                if (d.size >= 3) return d[0].toInt() * 3600 + d[1].toInt() * 60 + d[2].toInt() // length of d >= 3, HH:MM:SS
            } catch (e1: Exception) {
                e.printStackTrace()
            }

            return 0
        }
    }

    /**
     * Only formatters registered now are changed, and patterns without a zone field read their
     * text in this zone; patterns added later keep the default zone.
     */
    fun setInputTimeZone(zone: TimeZone?) {
        if (zone == null) return
        inputFormats.forEach {
            try {
                val sdf = it.value
                sdf.timeZone = zone
            } catch (e: Exception) {
            }
        }
    }

    fun setOutputTimeZone(zone: TimeZone?) {
        if (zone == null) return
        outputFormats.forEach {
            try {
                val sdf = it.value
                sdf.timeZone = zone
            } catch (e: Exception) {
            }
        }
    }

}
