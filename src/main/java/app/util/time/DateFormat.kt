/*
 * Formats the receiver date with a new DateTimeManager on each call, using the device locale by
 * default; the time helper defaults to "HH:mm".
 */
package app.util.time

import com.renvolia.framework.utils.dtm.DateTimeManager
import java.util.Date
import java.util.Locale

fun Date.toDateAsString(locale: Locale = Locale.getDefault(), format: String) = DateTimeManager().formatDateTime(
    this, format,
    locale
)

fun Date.toTimeAsString(
    locale: Locale = Locale.getDefault(),
    format: String = "HH:mm"
) = DateTimeManager().formatDateTime(
    date = this,
    outputFormat = format,
    locale = locale
)
