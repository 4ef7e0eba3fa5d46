/*
 * Calendar request outcomes; each int code is private, so only the constants are visible.
 */
package com.renvolia.framework.base.calendar

@Suppress("unused")
enum class CalendarRequestEvent(private val state: Int) {
    REQUEST_FAILED(0),
    PERMISSION_GRANTED(1),
    PERMISSION_DENIED(2),
    META_DATA_UPDATED(3)
}
