/*
 * Parses and formats dates with one fixed pattern of milliseconds and a numeric zone offset; both
 * directions return null instead of throwing.
 */
package app.util3

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.dateFromIso8601(): Date? {
    return try {
        // A new formatter is built on each call, using the device's default locale.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.getDefault())
        dateFormat.parse(this)
    } catch (e: Exception) {
        null
    }
}

fun Date.toIso8601(): String? {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.getDefault())
        sdf.format(this)
    } catch (e: Exception) {
        null
    }
}
