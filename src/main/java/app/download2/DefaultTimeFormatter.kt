/*
 * Formats a millisecond duration as a clock string: mm:ss, or hh:mm:ss once at least one full hour
 * has passed.
 */
package app.download2

class DefaultTimeFormatter : TimeStringFormatter {

    /**
     * Truncates to whole seconds and zero-pads each field to two digits; e.g. 3725000 ms gives
     * 01:02:05.
     */
    override fun generateTimeStr(mS: Long): String {
        val secs = mS / 1000
        val mins = secs / 60
        val hrs = mins / 60
        val remainingMins = mins % 60
        val remainingSecs = secs % 60
        var str = ""
        if (hrs > 0) {
            if (hrs < 10) {
                str += "0" + hrs
            } else {
                str += "" + hrs
            }
            str += ":"
        }
        if (remainingMins < 10) {
            str += "0" + remainingMins
        } else {
            str += "" + remainingMins
        }
        str += ":"
        if (remainingSecs < 10) {
            str += "0" + remainingSecs
        } else {
            str += "" + remainingSecs
        }
        return str
    }
}
