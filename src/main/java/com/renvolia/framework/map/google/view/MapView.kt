/*
 * Hosts a Google map in a layout inflated from LayoutIds.map and passes camera, marker and
 * my-location calls on to it. setFragmentManager asks the SupportMapFragment with id R.id.map for
 * the map through mapReadyCallback. That callback stores the GoogleMap and then notifies the
 * listener, and until it runs those calls leave the map untouched. Detaching from the window drops
 * both the listener and the callback.
 */
package com.renvolia.framework.map.google.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import map.MapMarker
import map.MapReadyListener
import app.resources4.LayoutIds
import com.renvolia.templateapp.R

class MapView : FrameLayout {

    companion object {

        /**
         * Zoom used by centerOnLocation when the caller passes null.
         */
        const val DEFAULT_ZOOM_LEVEL = 6F
    }

    constructor(context: Context) : super(context) {
        inflateMapLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateMapLayout()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        inflateMapLayout()
    }

    private var googleMap: GoogleMap? = null
    var mapReadyCallback: OnMapReadyCallback? = null
    private var lastLatLng: LatLng? = null

    private var listener: MapReadyListener? = null

    init {
        mapReadyCallback = OnMapReadyCallback { googleMap ->

            this.googleMap = googleMap

            // The map is stored before the listener fires, so onMapReady handlers can call
            // centerOnLocation, setMarkers or showCurrentLocation with effect.
            this.listener?.onMapReady()
        }
    }

    fun setListener(listener: MapReadyListener?) {
        this.listener = listener
    }

    private fun inflateMapLayout() {

        inflate(context, LayoutIds.map, this)
    }

    fun centerOnLocation(lat: Double, lon: Double, zoom: Float?) {

        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(lat, lon),
                zoom ?: DEFAULT_ZOOM_LEVEL
            )
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        this.listener = null
        // With the callback null, a later setFragmentManager call requests no map.
        this.mapReadyCallback = null
    }

    /**
     * The fragment must already be in this fragment manager under R.id.map, and if
     * findFragmentById returns null the request is skipped without error.
     */
    fun setFragmentManager(fragmentManager: FragmentManager) {

        mapReadyCallback?.also { callback ->
            (fragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(
                callback
            )
        }
    }

    /**
     * A null list leaves the map as it is, while an empty list clears every marker. Each call
     * replaces the previous markers rather than adding to them, and lastLatLng ends up holding the
     * last marker's position.
     */
    fun setMarkers(markers: List<MapMarker>?) {
        markers?.let {
            googleMap?.clear()

            markers.forEach { item ->

                lastLatLng = LatLng(item.latitude, item.longitude)

                googleMap?.addMarker(
                    MarkerOptions()
                        .position(lastLatLng!!)
                        .title(item.title)
                        .snippet(item.snippet)
                )
            }
        }
    }

    /**
     * The change is applied only if fine or coarse location permission is granted; otherwise the
     * call is ignored, as it also is before the map is ready.
     */
    fun showCurrentLocation(show: Boolean) {
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap?.isMyLocationEnabled = show
        }
    }
}
