/*
 * Helpers for reading values out of ad markup. They cover Base64 encoding and decoding,
 * whole-string regex checks, and booleans written as words or digits. They also turn clock times
 * and percent offsets into seconds or milliseconds, and cut the AdVerifications extension out of a
 * larger document. Each function stands alone and shares no state, and most report bad input by
 * returning null instead of throwing.
 */
package app.util2

import android.util.Base64
import kotlin.collections.listOf
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import kotlin.text.Regex

fun ByteArray.base64EncodedString(): String {
    // NO_WRAP keeps the encoded output on a single line with no line terminators.
    return Base64.encodeToString(this, Base64.NO_WRAP)
}

infix fun String.checkRegexPattern(pattern: String): Boolean {
    // The pattern must match the entire string, not just a part of it, and it is compiled again on
    // each call; an invalid pattern throws.
    return Regex(pattern).matches(this)
}

fun String.deleteNewLineAndTrim(): String {
    // Line-feed characters are removed wherever they occur, and then trim strips the outer
    // whitespace.
    return this.replace("\n", "").trim()
}

fun String.getExtensionStringForAdVerifications(): String? {
    return try {
        // Cuts from the opening AdVerifications extension tag up to the end of the closing tag
        val start = this.indexOf("<Extension type=\"AdVerifications\"", ignoreCase = true)
        // Adding 12, the length of the closing tag, makes the cut end just after that tag. If the
        // opening tag is absent, start is -1 and substring throws, which the catch turns into
        // null.
        this.substring(start, this.indexOf("</Extension>", start, ignoreCase = true) + 12)
    } catch (error: Exception) {
        null
    }
}

fun String.toBooleanPermissive(): Boolean {
    val value = this.trim()
    // Only true, yes and 1 give true, in any letter case and with surrounding whitespace ignored;
    // everything else, including an empty string, gives false.
    return when {
        value.equals("true", ignoreCase = true) -> true
        value.equals("yes", ignoreCase = true) -> true
        value.equals("1", ignoreCase = true) -> true
        else -> false
    }
}
/**
 * Example: "1:30:15" gives (1*60+30)*60+15 = 5415.0. Every field is read as a double, so "0:0:1.5"
 * gives 1.5.
 */
fun String.parseToDurationInDouble(): Double? {

    val parts = this.trim().split(":")

    // Must be exactly HH:MM:SS
    if (parts.size != 3) return null

    val hoursD = parts[0].toDoubleOrNull() ?: return null
    val minutesD = parts[1].toDoubleOrNull() ?: return null
    val secondsD = parts[2].toDoubleOrNull() ?: return null

    // Negative inputs not allowed
    if (hoursD < 0 || minutesD < 0 || secondsD < 0) return null

    // Hours can be ANY non-negative value (0,1,2,999…)
    // Minutes/seconds must be < 60
    if (minutesD >= 60 || secondsD >= 60) return null

    // Convert to seconds
    return (hoursD * 60.0 + minutesD) * 60.0 + secondsD
}


fun String.parseToPercentInDouble(): Double? {
    val normalized = this.trim()
    // "25%" splits into ["25", ""] and gives 25.0. Each of "25" (one part), "25%%" (three parts),
    // "%25" (non-empty second part) and "%" (empty number) gives null.
    val parts =
        normalized.split(
            '%'
        )

    // must contain exactly 2 parts
    if (parts.size != 2) return null

    // second part must be empty
    if (parts[1] != "") return null

    // first part must be a valid double
    return parts[0].toDoubleOrNull()
}

fun String.decodeB64ToByte(): ByteArray? {
    return try {
        // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException, which becomes
        // null.
        Base64.decode(this, 0)
    } catch (error: IllegalArgumentException) {
        null
    }
}

fun String.decodeB64(): String? {
    return try {
        val decodedBytes = Base64.decode(this, 0)
        // Bytes that are not valid UTF-8 are not rejected; they decode with replacement
        // characters.
        decodedBytes.toString(Charsets.UTF_8)
    } catch (error: IllegalArgumentException) {
        null
    }
}

fun String?.toTimeInSeconds(): Double? {
    if (this == null) {
        return null
    } else {
        try {
            // Accepts H:M:S with an optional dot part on the seconds, whose digits are added as a
            // raw millisecond count. Example: "0:01:30.250" gives 90*1000+250 = 90250, then 90.25.
            // A missing field or non-integer text throws and ends in null.
            val splitedHMS = this.split(":")
            val mHours = splitedHMS[0].toInt()
            var mMinutes = splitedHMS[1].toInt()
            val secondsAndMillis = (if (splitedHMS[2].contains('.')) splitedHMS[2].split(".") else listOf(splitedHMS[2]))
            var mSeconds = secondsAndMillis[0].toInt()
            var mMillis = 0
            if (secondsAndMillis.size == 2) {
                mMillis = secondsAndMillis[1].toInt()
            }

            // Each field may be at most 60, so a value of exactly 60 still passes.
            if (mSeconds > 60 || mMinutes > 60 || mHours > 60) {
                return null
            }
            val totalSeconds = mSeconds.toLong() + (60 * mMinutes) + (3600 * mHours)
            return ((totalSeconds * 1000) + mMillis).toDouble() / 1_000
        } catch (e: Exception) {
            return null;
        }
    }
}

/**
 * Uses the same parsing and limits as toTimeInSeconds but returns milliseconds, so "0:01:30.250"
 * gives 90250.0.
 */
fun String?.toTimeInMiliSeconds(): Double? {
    if (this == null) {
        return null;
    } else {
        try {
            val splitedHMS = this.split(":")
            val mHours = splitedHMS[0].toInt()
            val mMinutes = splitedHMS[1].toInt()
            val secondsAndMillis = (if (splitedHMS[2].contains('.')) splitedHMS[2].split(".") else listOf(splitedHMS[2]))
            var mSeconds = secondsAndMillis[0].toInt()
            var mMillis = 0
            if (secondsAndMillis.size == 2) {
                mMillis = secondsAndMillis[1].toInt()
            }
            if (mSeconds > 60 || mMinutes > 60 || mHours > 60) {
                return null
            }
            val totalSeconds = mSeconds.toLong() + (60 * mMinutes) + (3600 * mHours)
            return ((totalSeconds * 1000) + mMillis).toDouble();
        } catch (e: Exception) {
            return null;
        }
    }
}

/**
 * Turns a percent offset into seconds of the given duration. "25%" with 80.0 gives 20.0, and
 * "150%" is clamped to 100 and gives 80.0. The text before the first % must parse as a double,
 * otherwise the result is null.
 */
fun String?.toTimeInSeconds(duration: Double?): Double? {
    try {
        if(duration == null || this == null || this.contains("%").not()) return null;
        val percentStr = this.substring(0, this.indexOf("%"));
        val percent = percentStr.toDouble()
        return percent.coerceAtLeast(0.0).coerceAtMost(100.0) * duration / 100;
    }catch (error: Exception){
        return null
    }
}
