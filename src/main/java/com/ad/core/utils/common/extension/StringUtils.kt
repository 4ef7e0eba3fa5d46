/*
 * String helpers for Base64, regex matching, pulling an AdVerifications extension block out of XML
 * text, and parsing durations, percentages, booleans and time offsets. The parsers return null on
 * malformed input instead of throwing.
 */
@file:JvmName("String_UtilsKt")

package com.ad.core.utils.common.extension

import android.util.Base64

import androidx.annotation.Keep

fun ByteArray.base64EncodedString(): String {
    // NO_WRAP keeps the output on a single line with no line breaks.
    return Base64.encodeToString(this, Base64.NO_WRAP)
}

@Keep
fun String.checkRegexPattern(pattern: String): Boolean {
    return pattern.toRegex().containsMatchIn(this)
}

@Keep
fun String.decodeB64(): String? {
    return try {
        // Malformed Base64 raises IllegalArgumentException, which becomes null. The bytes are read
        // as UTF-8.
        String(Base64.decode(this, Base64.DEFAULT), charset = Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        null
    }
}

@Keep
fun String.decodeB64ToByte(): ByteArray? {
    return try {
        val byte = Base64.decode(this, Base64.DEFAULT)
        byte
    } catch (e: IllegalArgumentException) {
        null
    }
}
@Keep
fun String.deleteNewLineAndTrim(): String {
    return this.replace("\n", "").trim()
}

@Keep
fun String.getExtensionStringForAdVerifications(): String? {
    try {
        // Returns the text from the opening tag through the first closing tag after it, both
        // included. If the opening tag is missing, start is -1, substring rejects it and the catch
        // returns null.
        val start = this.indexOf("<Extension type=\"AdVerifications\"", ignoreCase = true)
        val end = this.indexOf("</Extension>", start, ignoreCase = true) +
                "</Extension>".length
        return this.substring(start, end)
    } catch (e: Exception) {
        return null
    }
}

@Keep
fun String.parseToDurationInDouble(): Double? {
    // Expects exactly three colon-separated parts. Each may be fractional, minutes and seconds
    // must be below 60, and hours have no limit. For "01:02:03.5" the sum runs (1*60+2)*60+3.5 =
    // 3723.5.
    val components = this.trim().split(':')

    if (components.count() != 3) {
        return null
    }

    var seconds = 0.0

    for (index in components.indices) {
        val number = components[index].toDoubleOrNull() ?: return null

        if (number < 0) {
            return null
        }

        if ((index == 1 || index == 2) && number >= 60) {
            return null
        }

        seconds = (seconds * 60) + number
    }

    return seconds
}

@Keep
fun String.parseToPercentInDouble(): Double? {
    // "50%" splits into "50" and an empty part and gives 50.0. "50%x", "50" and "5%0%" all give
    // null.
    val components = this.trim().split('%')

    if (components.count() == 2) {
        if (components[1] != "") {
            return null
        }

        return components[0].toDoubleOrNull()
    }

    return null
}

@Keep
fun String.toBooleanPermissive(): Boolean {
    // Only "true", "yes" and "1" count as true, in any case and after trimming; everything else is
    // false.
    val value = this.trim()

    if (value.equals("true", ignoreCase = true)) {
        return true
    }

    if (value.equals("yes", ignoreCase = true)) {
        return true
    }

    if (value.equals("1", ignoreCase = true)) {
        return true
    }

    return false
}

@Keep
fun String?.toTimeInSeconds(): Double? = try {
    this?.let {
        val clock = it.split(":")
        val hour = clock[0].toInt()
        val minutes = clock[1].toInt()
        val seconds = if (clock[2].contains('.')) clock[2].split(".") else
            listOf(clock[2])
        val sec = (seconds[0].toInt())
        val millisec = if (seconds.size == 2) seconds[1].toInt() else 0
        // Each field may be up to 60 inclusive, so 60 is accepted while 61 gives null.
        if (sec > 60 || minutes > 60 || hour > 60) {
            null
        } else {
            ((sec.toLong() + minutes * 60 + hour * 60 * 60)
                    * 1000 + millisec.toLong()).toDouble() / 1000
        }
    }
} catch (e: Exception) {
    null
}

@Keep
fun String?.toTimeInSeconds(duration: Double?): Double? {
    // Handles only percent strings with a known duration; clock strings and a null duration give
    // null. For example, "25%" with duration 200.0 gives 25 * 200 / 100 = 50.0.
    return if ((duration != null) && this != null && this.contains("%")) {
        try {
            this.substring(0, this.indexOf("%"))
                .toDouble()
                // Clamp offset values to between 0 and 100
                .coerceAtLeast(0.0).coerceAtMost(100.0)
                // Return percentage of duration
                .times(duration)
                .div(100)
        } catch (e: Exception) {
            null
        }
    } else null
}
