package telroro

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

internal class LocationUpdateCallback(
    private val tracker: TrackingCollector
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        // Prefers the first location in the batch and falls back to lastLocation; if both are
        // absent no tracking call is made.
        val location = locationResult.locations.firstOrNull() ?: locationResult.lastLocation
        if (location != null) {
            tracker.makeTrackingCall(location)
        }
    }
}
