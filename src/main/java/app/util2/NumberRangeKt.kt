/*
 * Double helpers for clamping, rounding and converting seconds to milliseconds, to nanoseconds or
 * to an hours, minutes and seconds split.
 */
package app.util2

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max
import kotlin.math.min

fun Double.clampedBetween(a: Double, b: Double): Double {
    // The bounds may be given in either order: 15.0.clampedBetween(10.0, 0.0) gives 10.0.
    return coerceAtLeast(min(a, b)).coerceAtMost(max(a, b))
}

infix fun Double.limitToDecimals(maxDecimals: Int): Double {
    // BigDecimal(this) keeps the exact binary value, so HALF_UP rounds that value. A negative
    // maxDecimals is treated as 0.
    return BigDecimal(this).let {
        if (maxDecimals < 0) {
            it.setScale(0, RoundingMode.HALF_UP)
        } else {
            it.setScale(maxDecimals, RoundingMode.HALF_UP)
        }
    }.toDouble()
}

fun Double.toStringPosition(): String {
    var thisTmp = this
    // Negative values and values over one day (86400 s) give an empty string.
    if (thisTmp < 0) return ""
    if (thisTmp > 24 * 60 * 60) return ""
    val hours = (thisTmp / 3600).toInt()
    thisTmp -= 3600 * hours
    val mins = (thisTmp / 60).toInt()
    thisTmp -= 60 * mins
    val secs = thisTmp
    return String.format("", hours, mins, secs)
}

fun Double.toMillisecondsTimestamp(): Long {
    return (this * 1_000).toLong()
}

fun Double.toNanoSecondsTimestamp(): Long {
    return (this * 1_000_000_000).toLong()
}
