package com.renvolia.templateapp.viewmodel.fragment.frequencies

import android.location.Location
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.RequestType
import com.renvolia.framework.location.LocationManager
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.utils.PageIndexer

import app.map.markers.MapMarkerRegistry
import app.permission.AIMPermissionsRationalText as PermissionRationalText
import app.location2.LocationEventListener
import app.location2.LocationRequest2 as LocationRequest
import app.viewmodel.ViewHolderViewModel
import app.viewmodel.ViewHolderViewModel.ViewBinder
import map.MapMarker
import map.MapReadyListener

class FrequenciesFragmentVM : ViewHolderViewModel<FrequenciesFragmentVM.FrequenciesView>(),
        LocationEventListener, MapReadyListener {

    interface FrequenciesView : ViewBinder {
        override fun bindData(viewModel: ViewModel)
        fun requestLocation(request: LocationRequest)
    }

    var mapMarkers = MutableLiveData<List<MapMarker>>()
    var currentLocation = MutableLiveData<Location>()
    var fallbackLocationLat = MutableLiveData<Double>()
    var fallbackLocationLon = MutableLiveData<Double>()
    var showCurrentLocation = MutableLiveData<Boolean>()

    private val locationRequest = LocationRequest(RequestType.CURRENT_LOCATION,
            Bundle().apply {
                // Both displacement thresholds are zero, so every position change is delivered
                // regardless of distance moved.
                putFloat("gs_min_displacement_meters", 0f)
                putFloat("android_min_displacement_meters", 0f)
            }, "Requesting location...",
            PermissionRationalText("I need location, are you sure", "I'm sure", "Retry"), true, 1)

    fun init(indexer: PageIndexer?) {
        indexer?.setPageAndNotifyListeners(PageIndexer.Page.FREQUENCIES,
                TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.FREQUENCIES).first())

        LocationManager.addLocationListener(this)

        getView()?.bindData(this)
    }

    override fun locationEventReceived(evt: AIMLocationEvent) {
        when (evt.event) {
            AIMLocationEvent.LocationEventType.UPDATED -> {
                // setValue must run on the main thread, so location events are expected to arrive
                // there.
                currentLocation.value = evt.location
            }
            // A failed request and a denied permission are handled the same way: the map falls
            // back to the registry's coordinates.
            AIMLocationEvent.LocationEventType.REQUEST_FAILED, AIMLocationEvent.LocationEventType.PERMISSION_DENIED -> {
                fallbackLocationLat.value = MapMarkerRegistry.fallbackLocationLat
                fallbackLocationLon.value = MapMarkerRegistry.fallbackLocationLon
            }
            AIMLocationEvent.LocationEventType.PERMISSION_GRANTED -> {
                showCurrentLocation.value = true
            }
            else -> {
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removing the listener here pairs with its registration in init, so the manager no longer
        // calls back into a cleared view model.
        LocationManager.removeLocationListener(this)
    }

    override fun onMapReady() {
        mapMarkers.value = MapMarkerRegistry.mapMarkers
        // The location request is sent only after the map is ready, so markers are set before any
        // location result can arrive.
        getView()?.requestLocation(locationRequest)
    }
}
