package com.obleno.interactivead.internal.model

/**
 * Parameters of the calendar action: the event to add, with its start and end as epoch
 * milliseconds.
 */
data class CalendarParams(
    val title: String?,
    val description: String?,
    val location: String?,
    val startDate: Long?,
    val endDate: Long?
)
