package app.map.markers

import com.renvolia.templateapp.core.startup.Startup
import map.MapMarker

/**
 * Adapts a station frequency to a map marker; values are read live, never copied. A frequency
 * without a name gets an empty title.
 */
class StationMapMarker(private val frequency: Startup.Station.Frequency) : MapMarker {

    override val latitude: Double
        get() = frequency.latitude
    override val longitude: Double
        get() = frequency.longitude
    override val snippet: String?
        get() = frequency.frequency
    override val title: String
        get() = frequency.name.orEmpty()

}
