/*
 * Formats a millisecond duration as zero-padded minutes, with hours and a colon in front only when
 * the duration is at least one hour.
 */
package app.playbar.injection

import app.download2.TimeStringFormatter

class TimeFormatter : TimeStringFormatter {
    override fun generateTimeStr(mS: Long): String {
        var milliseconds = mS
        var timeStr = ""
        milliseconds /= 1000
        // For 3,725,000 ms: this is 3725 s, so minutes are 62 % 60 = 2 and hours are 62 / 60 = 1,
        // giving "01:02".
        val minutes: Long = (milliseconds / 60) % 60
        // Hours have no upper cap, so 100 or more hours print all their digits.
        val hours: Long = ((milliseconds / 60) / 60)
        milliseconds %= 60

        if (hours > 0) {
            timeStr = if (hours < 10) {
                "0$hours"
            } else {
                hours.toString() + ""
            }
            timeStr += ":"
        }
        timeStr += if (minutes < 10) {
            "0$minutes"
        } else {
            minutes.toString() + ""
        }

        return timeStr
    }
}
