/*
 * Null-tolerant MapView extensions. A null location flag counts as false, and a null fragment
 * manager is ignored. Centering needs both coordinates, while zoom may stay null.
 */
@file:JvmName("MapViewKt")

package map

import androidx.fragment.app.FragmentManager

import com.renvolia.framework.map.google.view.MapView

fun MapView.setMapMarkers(markers: List<MapMarker>?, showCurrentLocation: Boolean?) {
    setMarkers(markers)
    this.showCurrentLocation(showCurrentLocation ?: false)
}

fun MapView.setMapFragmentManager(manager: FragmentManager?) {
    manager?.let {
        setFragmentManager(it)
    }
}

fun MapView.centerMapOnLocation(lat: Double?, lon: Double?, zoom: Float?) {
    if (lat != null && lon != null) centerOnLocation(lat, lon, zoom)
}
