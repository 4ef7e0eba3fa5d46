/*
 * Double helpers for clamping, rounding, converting seconds to integer timestamps and formatting a
 * clock-style position.
 */
@file:JvmName("Double_UtilsKt")

package com.ad.core.utils.common.extension

import androidx.annotation.Keep

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max
import kotlin.math.min

@Keep
fun Double.clampedBetween(num1: Double, num2: Double): Double {
    // The bounds may come in either order: 5.0.clampedBetween(10.0, 0.0) gives 5.0, and 12.0 gives
    // 10.0.
    val first = min(num1, num2)
    val second = max(num1, num2)
    return max(first, min(this, second))
}

@Keep
fun Double.limitToDecimals(maxDecimals: Int): Double {
    val decimals = if (maxDecimals < 0) 0 else maxDecimals
    // BigDecimal(Double) keeps the exact binary value, so 2.675 limited to two decimals becomes
    // 2.67, not 2.68.
    return BigDecimal(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()
}

@Keep
fun Double.toMillisecondsTimestamp(): Long {
    // Truncates toward zero: 1.9999 seconds becomes 1999 ms.
    return (this * 1000).toLong()
}

@Keep
fun Double.toNanoSecondsTimestamp(): Long {
    return (this * 1000000000).toLong()
}

@Keep
fun Double.toStringPosition(): String {
    if (this < 0) {
        return ""
    }

    // Accepts 0 to 86400 seconds inclusive; 86400 formats as 24:00:00.
    if (this > 86400) {
        return ""
    }

    val hours = ( this / 3600).toInt()
    val remainder = this - (hours * 3600)
    val minuts = (remainder / 60).toInt()
    // Fractions of a second are dropped: 3725.7 gives hours 1, remainder 125.7, minutes 2, seconds
    // 5, so "01:02:05".
    val seconds = (remainder - (minuts * 60)).toInt()
    return String.format("%02d:%02d:%02d", hours, minuts, seconds )
}
