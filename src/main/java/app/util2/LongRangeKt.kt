/*
 * Long helpers for clamping to a range and for converting milliseconds to seconds.
 */
package app.util2

import kotlin.math.max
import kotlin.math.min

fun Long.clampedBetween(a: Long, b: Long): Long {
    return coerceAtLeast(min(a, b)).coerceAtMost(max(a, b))
}

fun Long.toSecondsTimestamp(): Double {
    return toDouble() / 1_000
}
