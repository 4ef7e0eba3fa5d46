/*
 * Singleton relay between the location framework and the app. init stores the localized strings
 * and subscribes to LocationManager. Every received event is then forwarded to the registered
 * listeners, and UPDATED events also publish their location to the location LiveData.
 * requestLastKnownLocation builds a last-known-location request from the stored strings. cleanUp
 * unsubscribes and drops all listeners.
 */
package app.location

import android.app.Activity
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.location2.LocationEventListener
import app.location2.LocationRequest2
import app.permission.AIMPermissionsRationalText as PermissionRationalText
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.RequestType
import com.renvolia.framework.location.LocationManager
import com.renvolia.templateapp.core.languages.Languages
import java.util.concurrent.CopyOnWriteArrayList
import logging.Logger

object LocationRelay : LocationEventListener {

    // Vars & vals ...

    var location: MutableLiveData<Location> = MutableLiveData()
    /**
     * The copy-on-write list lets dispatch iterate over a snapshot, so listeners can add or remove
     * themselves during a callback without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList(mutableListOf<LocationEventListener>())

    private var locationStrings : Languages.Language.Strings? = null

    // Event Management...

    private fun dispatchEvent(evt: AIMLocationEvent) {
        listeners.forEach { it.locationEventReceived(evt) }
    }

    fun addLocationListener(listener: LocationEventListener) {
        // Duplicates are ignored, so each listener gets each event once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeLocationListener(listener: LocationEventListener) {
        listeners.remove(listener)
    }

    // Setup

    fun cleanUp() {
        LocationManager.removeLocationListener(this)
        listeners.clear()
    }

    fun init(strings: Languages.Language.Strings) {
        Logger.d(this, "Init")
        locationStrings = strings
        LocationManager.addLocationListener(this)
    }

    // Overridden methods ...

    override fun locationEventReceived(evt: AIMLocationEvent) {

        when (evt.event) {
            // Only UPDATED events change the LiveData; assigning value must happen on the main
            // thread.
            AIMLocationEvent.LocationEventType.UPDATED -> location.value = evt.location
            else -> {}
        }

        // Every event type is forwarded, including those that did not touch the LiveData.
        dispatchEvent(evt)

    }

    // Public methods ...

    fun requestLastKnownLocation(activity: Activity?) {

        // Before init, locationStrings is null and each text falls back to an empty string.
        val req = LocationRequest2(
            RequestType.LAST_KNOWN_LOCATION, Bundle(),
            locationStrings?.obtaining_location ?: "",
            PermissionRationalText(
                locationStrings?.android_permissions_location_request ?: "",
                locationStrings?.android_permissions_confirmation ?: "",
                locationStrings?.android_permissions_retry
                    ?: ""
            ),
            true,
            1
        )
        LocationManager.requestLocation(req, activity)

    }

}
