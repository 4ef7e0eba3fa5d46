package app.location2

import android.app.Activity

interface LocationManagerApi {

    /**
     * Add an [AIMLocationEvent] listener that is notified where location events occur
     */
    fun addLocationListener(listener: LocationEventListener)

    /**
     * Remove an [AIMLocationEvent] listener that is notified where location events occur
     */
    fun removeLocationListener(listener: LocationEventListener)

    /**
     * Starts a request with explicit parameters and an Activity for any permission or resolution
     * prompts.
     */
    fun requestLocation(
        request: LocationRequest2,
        activity: Activity?
    )

    /**
     * Overload without parameters; it takes no request of its own.
     */
    fun requestLocation()

    fun cancelRequest()

    /**
     * Tears the manager down, distinct from cancelling a single request.
     */
    fun clearDown()

}
