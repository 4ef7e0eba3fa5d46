/*
 * Renders an exception's full stack trace, causes included, into a string instead of printing it
 * to stderr.
 */
@file:JvmName("Exception_UtilsKt")

package com.ad.core.utils.common.extension

import androidx.annotation.Keep

import java.io.PrintWriter
import java.io.StringWriter

@Keep
fun Exception.stackTraceString(): String {
    val sw = StringWriter()
    printStackTrace(PrintWriter(sw))
    return sw.toString()
}
