/*
 * Carries one location event, an optional Location, and a Bundle of extras whose keys for request
 * problems are defined in the companion.
 */
package com.renvolia.framework.base.location

import android.location.Location
import android.os.Bundle

/**
 * location and data default to null, so an event can be built with only its source and type.
 */
class AIMLocationEvent(
    val source: Any,
    val event: LocationEventType,
    val location : Location? = null,
    val data: Bundle? = null
) {

    companion object {

        const val EXTRA_REQUEST_EXCEPTION = "gs_exception"
        const val EXTRA_REQUEST_WAS_CANCELED = "gs_was_canceled"
    }

    enum class LocationEventType(private val state: Int) {

        UPDATED(0),
        REQUEST_FAILED(1),
        PERMISSION_GRANTED(2),
        PERMISSION_DENIED(3),
        REQUEST_STARTED(4),
    }

    override fun toString(): String =
        "AIMLocationEvent(event=$event, location=$location, data=$data)"
}
