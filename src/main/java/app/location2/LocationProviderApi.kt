package app.location2

import android.app.Activity

/**
 * A single listener receives pause, resume and not-supported callbacks; later calls to the setter
 * replace earlier ones.
 */
interface LocationProviderApi {

    /**
     * A listener to report provider pause and resume requests
     */
    fun setLocationProviderListener(listener: LocationProviderListener)

    /**
     * Add an [AIMLocationEvent] listener that is notified where location events occur
     */
    fun addLocationListener(listener: LocationEventListener)

    /**
     * Remove an [AIMLocationEvent] listener that is notified where location events occur
     */
    fun removeLocationListener(listener: LocationEventListener)

    /**
     * Make a location request
     */
    fun requestLocation(
        request: LocationRequest2,
        activity: Activity?
    )

    /**
     * Cancel an outstanding location request
     */
    fun cancelRequest()

    /**
     * Clean up
     */
    fun cleanUp()

}
