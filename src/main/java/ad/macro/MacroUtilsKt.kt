/*
 * Expands bracketed macro tokens in a string using values taken from a MacroContext. The extension
 * finds tokens written either plainly or with percent-encoded brackets and maps each one to a
 * MacroType. It asks that type for a context value and passes the value to the macroValue
 * overloads. Those overloads turn strings, numbers, dates, durations, enums and lists into
 * URI-encoded text. The Any overload picks the matching overload by runtime type.
 */
package ad.macro

import android.net.Uri
import com.ad.core.adFetcher.model.Ad
import com.ad.core.macro.BreakPosition
import com.ad.core.macro.MacroContext
import com.ad.core.macro.ServerSide
import com.ad.core.macro.VASTVersion
import com.obleno.common.macro.PlayerCapabilities
import com.obleno.common.macro.PlayerState
import com.obleno.common.macro.VASTErrorCode
import com.obleno.core.macro.MacroType
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * VAST Macros
 */
internal fun String.replaceMacros(macroContext: MacroContext? = null): String {

    // Macro syntax: [AAAA]
    // URLDecoder is needed when macros are URL-encoded before being passed in
    val macroRegex = "\\[[a-zA-Z]*\\]|%5B[a-zA-Z]*%5D".toRegex()
    // The first search runs on the receiver, which is the same text as result until the first
    // replacement.
    var matchResult = macroRegex.find(this)

    var result = this
    var skipTill = 0
    while (matchResult != null) {
        val macro = result.subSequence(matchResult.range).toString()
        // Percent-encoded tokens are decoded before lookup; if decoding throws, the raw token text
        // is looked up instead.
        val macroType = try {
            MacroType.Companion.fromString(URLDecoder.decode(macro, "UTF-8"))
        } catch (e: Exception) {
            MacroType.Companion.fromString(macro)
        }
        if (macroType != null) {
            // A missing context value falls back to -1, so a known macro is never left in place
            // and becomes "-1" instead.
            val value = macroType.contextGeneratedValue(macroContext) ?: -1

            val macroValueResult = macroValue(value)
            result = result.replaceRange(matchResult.range, macroValueResult)

            // Searching resumes just past the inserted text so a replaced value is never
            // rescanned, e.g. "[A]x" with value "12" resumes at index 2.
            skipTill = matchResult.range.first + macroValueResult.length
        } else {
            // Unknown tokens stay in the string, and the search moves past their closing bracket.
            skipTill = matchResult.range.last + 1
        }

        matchResult = macroRegex.find(result, startIndex = skipTill)
    }

    return result
}

/**
 * Macro Value Utility Methods
 */
// Prevent the Macros ["...", "[...", "...]", "[...]"] from appearing in the final string output.
internal fun macroValue(value: String): String {
    // An encoding failure yields an empty string rather than an exception.
    return try {
        Uri.encode(value)
    } catch (e: Exception) {
        ""
    }
}

internal fun macroValue(value: Int): String {
    return macroValue(value.toString())
}

internal fun macroValue(value: Date): String {
    val dateValue = value
    // A fixed US locale and GMT keep the text the same on every device; the offset prints as
    // +0000, which encoding turns into %2B0000, with colons becoming %3A.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
    simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")

    val dateString = simpleDateFormat.format(dateValue)

    return macroValue(dateString)
}

internal fun macroValue(value: Double): String {
    // Whole seconds are truncated and the fraction is rounded to milliseconds: 3725.5 gives 1 h, 2
    // m, 5 s and 500 ms, so "01:02:05.500" before encoding.
    val seconds = value.toInt()

    val h: Int = seconds / 3600
    val m: Int = seconds / 60 % 60
    val s: Int = seconds % 60
    val ms = ((value - seconds) * 1000).roundToInt()

    return macroValue(String.format("%02d:%02d:%02d.%03d", h, m, s, ms))
}

internal fun macroValue(value: Ad.AdType): String {
    return macroValue(value.rawValue)
}

internal fun macroValue(value: BreakPosition): String {
    return macroValue(value.rawValue.toString())
}

internal fun macroValue(value: ServerSide): String {
    return macroValue(value.rawValue.toString())
}

internal fun macroValue(value: VASTErrorCode): String {
    return macroValue(value.toInt().toString())
}

internal fun macroValue(value: VASTVersion): String {
    return macroValue(value.rawValue.toString())
}

internal fun macroValue(value: PlayerCapabilities): String {
    return macroValue(value.rawValue)
}

internal fun macroValue(value: PlayerState): String {
    return macroValue(value.rawValue)
}

internal fun macroValue(value: List<Any>): String {
    // Elements are encoded one by one and joined afterwards, so the separating commas stay
    // unencoded; an empty list gives an empty string.
    return value.joinToString(",") { macroValue(it) }
}

internal fun macroValue(value: Any): String {
    // Any type not matched below produces an empty string, so its macro disappears from the
    // output.
    return when (value) {
        is String -> macroValue(value)
        is Date -> macroValue(value)
        is Int -> macroValue(value)
        is Double -> macroValue(value)
        is Ad.AdType -> macroValue(value)
        is BreakPosition -> macroValue(value)
        is ServerSide -> macroValue(value)
        is VASTErrorCode -> macroValue(value)
        is VASTVersion -> macroValue(value)
        is PlayerState -> macroValue(value)
        is PlayerCapabilities -> macroValue(value.rawValue)
        is List<*> -> macroValue(value as List<Any>)
        else -> ""
    }
}
