/*
 * Turns macro values into URL-encoded strings and substitutes them into URL templates.
 * replaceMacros finds each bracketed name, looks it up with Macro.fromName and asks it for a value
 * from the context. formatValue then picks a formatter by runtime type, and each formatter ends in
 * encodeUrlValue, so every substituted value is URL-encoded.
 */
package com.ad.core.macro.internal

import android.net.Uri

import androidx.annotation.Keep

import com.ad.core.adFetcher.model.Ad
import com.ad.core.macro.BreakPosition
import com.ad.core.macro.MacroContext
import com.ad.core.macro.ServerSide
import com.ad.core.macro.VASTVersion
import com.obleno.common.macro.PlayerCapabilities
import com.obleno.common.macro.PlayerState
import com.obleno.common.macro.VASTErrorCode

import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.roundToInt

import m3.Macro

/**
 * Splits into whole seconds and rounded milliseconds, e.g. 3725.5 gives totalSeconds 3725, ms 500,
 * seconds 5, minutes 62 % 60 = 2, hours 1, so "01:02:05.500" before encoding; hours are not
 * wrapped at 24.
 */
internal fun Double.formatDuration(): String {
    val totalSeconds = this.toInt()
    val totalMilliSeconds = ((this - totalSeconds) * 1000).roundToInt()
    val seconds = totalSeconds % 60
    val minutes = totalSeconds / 60 % 60
    val hours = totalSeconds / 3600
    val value = String.format(
        "%02d:%02d:%02d.%03d",
        hours,
        minutes,
        seconds,
        totalMilliSeconds
    )
    return value.encodeUrlValue()
}

internal fun Int.formatInt(): String = this.toString().encodeUrlValue()

internal fun Ad.AdType.adTypeValue() = rawValue.encodeUrlValue()

internal fun BreakPosition.breakPositionValue() = rawValue.toString().encodeUrlValue()

internal fun ServerSide.serverSideValue() = rawValue.toString().encodeUrlValue()

internal fun VASTVersion.vastVersionValue() = rawValue.formatInt()

internal fun PlayerCapabilities.playerCapabilitiesValue() = rawValue.encodeUrlValue()

internal fun PlayerState.playerStateValue() = rawValue.encodeUrlValue()

internal fun VASTErrorCode.errorCodeValue() = this.toInt().toString().encodeUrlValue()

/**
 * The order of the branches does not change the result because the types are distinct; any
 * unsupported type yields an empty string instead of throwing.
 */
internal fun Any.formatValue(): String {
    return when (this) {
        is String -> this.encodeUrlValue()
        is Date -> this.formatDate()
        is Int -> this.formatInt()
        is Double -> this.formatDuration()
        is BreakPosition -> this.breakPositionValue()
        is ServerSide -> this.serverSideValue()
        is VASTErrorCode -> this.errorCodeValue()
        is PlayerCapabilities -> this.playerCapabilitiesValue()
        is PlayerState -> this.playerStateValue()
        is Ad.AdType -> this.adTypeValue()
        is VASTVersion -> this.vastVersionValue()
        is List<*> -> this.formatList()
        else -> ""
    }
}

/**
 * Uri.encode percent-encodes reserved characters such as ':' and '+'; any exception becomes an
 * empty string rather than reaching the caller.
 */
internal fun String.encodeUrlValue(): String = try {
    Uri.encode(this)
} catch (e: Exception) {
    ""
}

internal fun Date.formatDate(): String {
    // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe; with
    // the zone fixed to GMT the 'Z' field always prints "+0000".
    val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
    dateFormatter.timeZone = TimeZone.getTimeZone("GMT+00:00")
    val value = dateFormatter.format(this)
    return value.encodeUrlValue()
}

/**
 * Each element is formatted and encoded on its own, so the separating commas stay literal; null
 * elements become empty, e.g. [1, null, "a b"] gives "1,,a%20b".
 */
internal fun List<Any?>.formatList() = this.joinToString(",") { it?.formatValue() ?: "" }

/**
 * Replaces each `[MACRO]` or URL-encoded `%5BMACRO%5D` with its value from the context.
 * Unknown macros are left as they are; known macros without a value become "-1".
 */
@Keep
internal fun String.replaceMacros(macroContext: MacroContext?): String {
    var result = this
    // Matches letters only, between raw brackets or their upper-case percent-encoded form; "[]"
    // also matches.
    val regex = Regex("\\[[a-zA-Z]*\\]|%5B[a-zA-Z]*%5D")
    var startIndex = 0
    while (true) {
        val match = regex.find(result, startIndex) ?: return result
        val value = result.substring(match.range)
        // Decoding turns "%5BX%5D" into "[X]" so both spellings resolve to the same macro; if
        // decoding throws, the raw text is looked up instead.
        val macroText = try {
            val decodedMacroString = URLDecoder.decode(value, "UTF-8")
            Macro.fromName(decodedMacroString)
        } catch (e: Exception) {
            Macro.fromName(value)
        }
        if (macroText != null) {
            // A null value becomes "-1"; a value of an unsupported type becomes "" through
            // formatValue.
            val macroReplacement = macroText.contextGeneratedValue(macroContext)?.formatValue()
                ?: "-1"
            result = result.replaceRange(match.range, macroReplacement)
            // Scanning resumes after the inserted text, so brackets inside a replacement are never
            // expanded again: "a[X]b" with "12" gives "a12b" and startIndex 1 + 2 = 3.
            startIndex = match.range.first + macroReplacement.length
        } else {
            // Unknown macros stay in place and the scan skips past them.
            startIndex = match.range.last + 1
        }
    }
}
