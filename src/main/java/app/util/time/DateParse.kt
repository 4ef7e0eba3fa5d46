/*
 * Parses the receiver string with a new DateTimeManager, using English by default; the second
 * overload first adds the given format.
 */
package app.util.time

import com.renvolia.framework.utils.dtm.DateTimeManager
import java.util.Date
import java.util.Locale

fun String.toDate(
    locale: Locale = Locale.ENGLISH
) = DateTimeManager(
    inputLocale = locale
).parseDateTime(this)

fun String.toDate(locale: Locale = Locale.ENGLISH, format: String) = DateTimeManager(
    inputLocale = locale
).also { it.addDateTimeInputFormat(format) }.parseDateTime(this)
