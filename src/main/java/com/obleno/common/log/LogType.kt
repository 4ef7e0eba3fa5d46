/*
 * Declared in rising severity, so a greater ordinal means a more severe line.
 */
package com.obleno.common.log

/** The priority of an SDK log line, from verbose (v) to error (e), named as android.util.Log names them. */
enum class LogType {
    v,
    d,
    i,
    w,
    e
}
