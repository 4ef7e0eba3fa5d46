package app.map.markers

import com.renvolia.templateapp.core.startup.Startup
import logging.Logger

/**
 * Holds and serves map markers for any currently active map feature
 */
object MapMarkerRegistry {
    /**
     * Current map markers
     */
    var mapMarkers: List<StationMapMarker>? = null

    /**
     * Set to the coordinates of the last non-null frequency seen by init.
     */
    var fallbackLocationLat: Double? = null
    var fallbackLocationLon: Double? = null

    /**
     * Clear down any existing state
     */
    fun clearDown() {
        // The fallback coordinates are left untouched here and keep their previous values.
        mapMarkers = null
    }

    /**
     * Use the given map feature to get a list of map markers
     */
    fun init(mapFeature: Startup.Station.Feature?) {
        Logger.d(this, "init")
        // A null feature or null frequencies yields an empty list, not null.
        mapMarkers = (mapFeature?.frequencies ?: listOf()).mapNotNull {
            if (it != null) {
                fallbackLocationLat = it.latitude
                fallbackLocationLon = it.longitude
                StationMapMarker(it)
            } else
                null
        }
    }

}
