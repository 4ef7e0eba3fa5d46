/*
 * Captures the full printed stack trace of an exception as a string.
 */
package app.util2

import java.io.PrintWriter
import java.io.StringWriter

fun Exception.stackTraceString(): String {
    val sw = StringWriter()
    printStackTrace(PrintWriter(sw))
    return sw.toString()
}
