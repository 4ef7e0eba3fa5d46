/*
 * Serves location requests through the Google Play services fused location client behind the
 * LocationProvider contract. requestLocation checks Play services availability, creates the fused
 * client once, stops earlier work, remembers the request and then routes it by type. With an
 * Activity, current and tracking requests first pass a location-settings check that may open a
 * resolution dialog; its outcome arrives in onActivityResult, which replays lastRequest without
 * the check. Every outcome reaches registered listeners as an AIMLocationEvent: REQUEST_STARTED,
 * UPDATED or REQUEST_FAILED with a bundle. fusedClient, cancellationTokenSource and the listener
 * list are shared by all paths, and cleanUp drops the listeners and the client.
 */
package com.renvolia.framework.location.googleservices

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.RequestType
import app.lifecycle2.ActivityLifecycleCallback
import app.location2.LocationEventListener
import app.location2.LocationProvider
import app.location2.LocationProviderListener
import app.location2.LocationRequest2
import logging.Logger
import app.permission2.hasCoarseLocationPermission

/**
 * Registers itself as an activity lifecycle callback, when the config has a lifecycle manager, so
 * that onActivityResult receives the outcome of the settings dialog.
 */
class LocationProviderGS(override var config: LocationConfig) : LocationProvider<LocationConfig>(),
    ActivityLifecycleCallback {

    companion object {
        /**
         * Any value of zero or below means no expiry, because createLocationRequest sets an
         * expiration only when the value is above zero.
         */
        const val DEFAULT_EXPIRY_DURATION_MS = -1L
        /**
         * With these defaults, updates are asked for every 30 s, accepted at most every 10 s and
         * delivered only after 1000 m of movement.
         */
        const val DEFAULT_INTERVAL_MS = 30000L
        const val DEFAULT_FASTEST_INTERVAL_MS = 10000L
        const val DEFAULT_PRIORITY = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        const val DEFAULT_MIN_DISPLACEMENT_METERS = 1000.0f

        /**
         * Keys read from the request's providerRequestParameters, each falling back to the
         * matching default above.
         */
        const val EXTRA_GS_PARAM_INTERVAL_MS = "gs_interval_ms"
        const val EXTRA_GS_PARAM_FASTEST_INTERVAL_MS = "gs_fastest_interval_ms"
        const val EXTRA_GS_PARAM_PRIORITY = "gs_priority"
        const val EXTRA_GS_PARAM_EXPIRY_DURATION_MS = "gs_expiry_duration_ms"
        const val EXTRA_GS_PARAM_MIN_DISPLACEMENT_METERS = "gs_min_displacement_meters"

        /**
         * Passed to startResolutionForResult and matched in onActivityResult to recognise the
         * settings dialog's result.
         */
        const val REQUEST_CHECK_SETTINGS = 456
    }

    /**
     * Set only by getCurrentLocation; stopUpdates cancels it and clears it.
     */
    private var cancellationTokenSource: CancellationTokenSource? = null
    /**
     * Created by initFusedClient and set to null by cleanUp; while it is null, each safe call on
     * it does nothing and sends no event.
     */
    private var fusedClient: FusedLocationProviderClient? = null
    /**
     * A single instance, so removeLocationUpdates matches the callback that requestLocationUpdates
     * registered.
     */
    private val locationCallback: LocationCallback = LocationResultCallback()
    /**
     * Duplicates are kept out by addLocationListener.
     */
    private val locationListeners: MutableList<LocationEventListener> = mutableListOf()
    /**
     * Replayed by onActivityResult after the settings dialog closes.
     */
    private var lastRequest: LocationRequest2? = null
    private var providerListener: LocationProviderListener? = null

    /**
     * Inner class so that updates can call the outer provider's notify methods.
     */
    inner class LocationResultCallback : LocationCallback() {

        override fun onLocationAvailability(availability: LocationAvailability) {
            Logger.d(this, "Location available :- ${availability.isLocationAvailable}")
        }

        override fun onLocationResult(result: LocationResult) {
            Logger.d(this, "locations :- ${result.locations}")
            // A result whose lastLocation is null becomes a REQUEST_FAILED event instead of an
            // update.
            val location: Location? = result.lastLocation
            location?.let {
                notifyLocationUpdated(it)
            } ?: notifyFailure(false, Exception("Location returned is null"))
        }
    }

    /**
     * Checks device location settings against a request built from the same parameters. On success
     * the request goes to dispatchRequest, or nothing happens if the context is gone. On failure
     * handleSettingsFailure may open the resolution dialog.
     */
    private fun checkSettingsAndGetCurrentLocation(request: LocationRequest2, activity: Activity) {
        Logger.d(this, "checkSettingsAndGetCurrentLocation request :$request")
        createLocationRequest(request)?.let { locationRequest ->
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)

            LocationServices.getSettingsClient(activity)
                .checkLocationSettings(builder.build())
                .addOnSuccessListener { _: LocationSettingsResponse ->
                    getAppContext()?.let {
                        dispatchRequest(
                            it,
                            request
                        )
                    }
                }
                .addOnFailureListener { exception: Exception ->
                    handleSettingsFailure(
                        this,
                        activity,
                        locationRequest,
                        exception
                    )
                }
        }
    }

    private fun createLocationRequest(request: LocationRequest2): LocationRequest? {
        // Read before the builder so it can be compared with zero.
        val expiryDurationMs = request.providerRequestParameters.getLong(
            EXTRA_GS_PARAM_EXPIRY_DURATION_MS,
            DEFAULT_EXPIRY_DURATION_MS
        )

        val numberOfRequests: Int = request.numberOfRequests
        return LocationRequest.create()
            .apply {
                interval =
                    request.providerRequestParameters.getLong(
                        EXTRA_GS_PARAM_INTERVAL_MS,
                        DEFAULT_INTERVAL_MS
                    )
                fastestInterval = request.providerRequestParameters.getLong(
                    EXTRA_GS_PARAM_FASTEST_INTERVAL_MS,
                    DEFAULT_FASTEST_INTERVAL_MS
                )
                priority = request.providerRequestParameters.getInt(
                    EXTRA_GS_PARAM_PRIORITY,
                    DEFAULT_PRIORITY
                )

                if (expiryDurationMs > 0) {
                    setExpirationDuration(expiryDurationMs)
                }

                // numUpdates caps only non-tracking requests with a positive count. For example,
                // CURRENT_LOCATION with 3 stops after three updates, while TRACK_LOCATION with 3
                // keeps going.
                if (numberOfRequests > 0 && request.type != RequestType.TRACK_LOCATION) {
                    numUpdates = numberOfRequests
                }

                smallestDisplacement = request.providerRequestParameters.getFloat(
                    EXTRA_GS_PARAM_MIN_DISPLACEMENT_METERS, DEFAULT_MIN_DISPLACEMENT_METERS
                )
            }
    }

    /**
     * Returns null once the held context has been collected; it throws if ContextHolder.init never
     * ran, since context is lateinit.
     */
    private fun getAppContext(): Context? {
        return ContextHolder.context.get()
    }

    @SuppressLint("MissingPermission")
    private fun getCurrentLocation(request: LocationRequest, context: Context) {
        Logger.d(this, "getCurrentLocation")
        // The permission is checked through an extension call, so the lint warning on the
        // unchecked call is suppressed above.
        if (context.hasCoarseLocationPermission()) {
            // The source is stored so that stopUpdates can cancel this one-shot lookup if a newer
            // request or cancelRequest comes first.
            val token = CancellationTokenSource().also { cancellationTokenSource = it }.token
            if (token != null) {
                // Only the priority of the built request is used here; interval, displacement and
                // the other fields do not apply to a one-shot lookup.
                fusedClient?.getCurrentLocation(request.priority, token)
                    ?.addOnCompleteListener {
                        handleCurrentLocationResult(this, it)
                    }
            } else {
                notifyFailure(false, Exception("Cancellation token is null"))
            }
        } else {
            notifyFailure(false, Exception("App must have at least coarse location permission"))
        }
    }

    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation(context: Context) {
        Logger.d(this, "getLastKnownLocation")
        if (context.hasCoarseLocationPermission()) {
            // The task may succeed with a null location when none is cached;
            // handleLastLocationResult reports that as a failure.
            fusedClient?.lastLocation?.addOnCompleteListener {
                handleLastLocationResult(this, it)
            }
        } else {
            notifyFailure(false, Exception("App must have at least coarse location permission"))
        }
    }

    /**
     * Missing, disabled or invalid services mark the provider as unsupported, and an outdated
     * version sends a failure event. Any other code sends no event at all.
     */
    private fun handlePlayServicesError(errorCode: Int) {
        when (errorCode) {
            ConnectionResult.SERVICE_MISSING, ConnectionResult.SERVICE_DISABLED, ConnectionResult.SERVICE_INVALID -> {
                providerListener?.onProviderNotSupported(this)
            }
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> notifyFailure(
                false,
                Exception("Google services out of date")
            )
        }
    }

    private fun initFusedClient(context: Context) {
        // The client is created once and reused across requests until cleanUp clears it.
        if (fusedClient == null) {
            fusedClient = LocationServices.getFusedLocationProviderClient(context)
        }

        // Runs on every call, so each request registers this provider again with the lifecycle
        // manager.
        config.lifecycleManager?.addActivityLifeCycleCallback(this)
    }

    private fun dispatchEvent(event: AIMLocationEvent) {
        locationListeners.forEach {
            it.locationEventReceived(event)
        }
    }

    /**
     * Listeners get the cancel flag and the exception message under "gs_was_canceled" and
     * "gs_exception"; the message is null when the exception or its message is null.
     */
    private fun notifyFailure(wasCanceled: Boolean, exception: Exception?) {
        val bundle = Bundle()
        bundle.putBoolean("gs_was_canceled", wasCanceled)
        bundle.putString("gs_exception", exception?.message)
        dispatchEvent(
            AIMLocationEvent(
                this,
                AIMLocationEvent.LocationEventType.REQUEST_FAILED,
                data = bundle
            )
        )
    }

    private fun notifyRequestStarted() {
        dispatchEvent(AIMLocationEvent(this, AIMLocationEvent.LocationEventType.REQUEST_STARTED))
    }

    private fun notifyLocationUpdated(location: Location) {
        dispatchEvent(
            AIMLocationEvent(
                this,
                AIMLocationEvent.LocationEventType.UPDATED,
                location = location
            )
        )
    }

    /**
     * Removes the shared callback and cancels any pending one-shot lookup. Because requestLocation
     * calls it before each request, only one request is active at a time.
     */
    private fun stopUpdates() {
        fusedClient?.removeLocationUpdates(locationCallback)
        cancellationTokenSource?.run {
            // Cancel is only called when cancellation was not already requested.
            if (!token.isCancellationRequested) {
                cancel()
            }
        }
        cancellationTokenSource = null
    }

    private fun dispatchRequest(context: Context, request: LocationRequest2) {
        // Sent before the type is examined, so a request that then fails, for example for lack of
        // permission, still reports REQUEST_STARTED followed by REQUEST_FAILED.
        notifyRequestStarted()

        when (request.type) {
            RequestType.LAST_KNOWN_LOCATION -> {
                getLastKnownLocation(context)
            }
            RequestType.CURRENT_LOCATION -> {
                createLocationRequest(request)?.apply {
                    // A count of exactly 1 uses the one-shot lookup. For example, 0 gives uncapped
                    // updates and 5 gives updates capped at five through numUpdates.
                    if (request.numberOfRequests == 1) {
                        getCurrentLocation(this, context)
                    } else {
                        requestLocationUpdates(context, this)
                    }
                }
            }
            RequestType.TRACK_LOCATION -> {
                createLocationRequest(request)?.also {
                    requestLocationUpdates(context, it)
                }
            }
            else -> notifyFailure(false, Exception("Unsupported request"))
        }
    }

    /**
     * LAST_KNOWN_LOCATION skips the settings check and sends no REQUEST_STARTED event on this
     * path. Current and tracking requests send it later, through dispatchRequest, only after the
     * settings check succeeds.
     */
    private fun dispatchRequestWithActivity(
        context: Context,
        request: LocationRequest2,
        activity: Activity
    ) {
        when (request.type) {
            RequestType.LAST_KNOWN_LOCATION -> {
                getLastKnownLocation(context)
            }
            RequestType.CURRENT_LOCATION, RequestType.TRACK_LOCATION -> {
                checkSettingsAndGetCurrentLocation(request, activity)
            }
            else -> notifyFailure(false, Exception("Unsupported request"))
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates(context: Context, request: LocationRequest) {
        Logger.d(this, "getCurrentLocation request :$request")
        if (context.hasCoarseLocationPermission()) {
            try {
                // Removing first keeps the single callback from being registered twice when
                // requests are replaced.
                fusedClient?.removeLocationUpdates(locationCallback)
                // Results are delivered to locationCallback on the main thread's looper.
                fusedClient?.requestLocationUpdates(
                    request,
                    locationCallback,
                    Looper.getMainLooper()
                )
            } catch (ise: IllegalStateException) {
                notifyFailure(false, ise)
            }
        } else {
            notifyFailure(false, Exception("App must have at least coarse location permission"))
        }
    }

    /**
     * Adding a listener that is already present does nothing.
     */
    override fun addLocationListener(listener: LocationEventListener) {
        if (locationListeners.contains(listener)) return
        locationListeners.add(listener)
    }

    override fun cancelRequest() {
        stopUpdates()
    }

    /**
     * After this runs, listeners must be added again, and the next requestLocation creates a new
     * client.
     */
    override fun cleanUp() {
        locationListeners.clear()
        cancelRequest()
        fusedClient = null
    }

    /**
     * Only REQUEST_CHECK_SETTINGS is handled. Whatever the result code, even a cancelled dialog,
     * the provider listener is resumed and lastRequest is dispatched again without another
     * settings check.
     */
    override fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> {
                providerListener?.onResumeRequest()
                when (resultCode) {
                    Activity.RESULT_OK -> Logger.d(
                        this,
                        "settings request successful"
                    )
                    Activity.RESULT_CANCELED -> Logger.i(
                        this,
                        "User settings change request canceled"
                    )
                }

                lastRequest?.let { req ->
                    getAppContext()?.let { context ->
                        dispatchRequest(context, req)
                    }
                }
            }
        }
    }

    override fun removeLocationListener(listener: LocationEventListener) {
        locationListeners.remove(listener)
    }

    override fun requestLocation(request: LocationRequest2, activity: Activity?) {
        // The whole request is dropped without any event when no context is available.
        getAppContext()?.let { context ->
            val ret = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
            // Any result other than SUCCESS returns before the client is created or earlier work
            // is stopped.
            if (ret != ConnectionResult.SUCCESS) {
                handlePlayServicesError(ret)
                return
            }

            initFusedClient(context)
            // Earlier updates or lookups are stopped before the new request is stored and
            // dispatched.
            stopUpdates()

            lastRequest = request

            // Without an Activity no settings dialog can be shown, so the request goes straight to
            // dispatchRequest.
            activity?.also {
                dispatchRequestWithActivity(
                    context,
                    request,
                    it
                )
            } ?: dispatchRequest(context, request)
        }
    }

    override fun setLocationProviderListener(listener: LocationProviderListener) {
        this.providerListener = listener
    }

    /**
     * getResult rethrows an ApiException, which is logged and treated as a null result. A
     * successful task with a null location then fails with a null exception, so "gs_exception"
     * holds null.
     */
    private fun handleCurrentLocationResult(
        provider: LocationProviderGS,
        task: Task<Location?>
    ) {
        // A task cancelled through stopUpdates belongs to a request already cancelled or
        // replaced, so it reports nothing; reading its result would throw.
        if (task.isCanceled) return
        val result = try {
            task.getResult(ApiException::class.java)
        } catch (e: ApiException) {
            Logger.w(provider, e, "API error occurred performing getCurrentLocation")
            null
        }

        if (task.isSuccessful && result != null) {
            provider.notifyLocationUpdated(result)
        } else {
            provider.notifyFailure(task.isCanceled, task.exception)
        }
    }

    /**
     * A successful task with no cached location reaches the failure branch with wasCanceled false
     * and a null exception.
     */
    private fun handleLastLocationResult(
        provider: LocationProviderGS,
        task: Task<Location?>
    ) {
        // The result is only read on a successful task; a failed task reaches the failure branch.
        val result = if (task.isSuccessful) task.result else null

        if (task.isSuccessful && result != null) {
            provider.notifyLocationUpdated(result)
        } else {
            provider.notifyFailure(task.isCanceled, task.exception)
        }
    }

    /**
     * Resolvable failures start the resolution; any other settings failure sends a failure event.
     */
    private fun handleSettingsFailure(
        provider: LocationProviderGS,
        activity: Activity,
        request: LocationRequest,
        e: Exception
    ) {
        // Failed because of incompatibility
        if (e is ResolvableApiException) {
            try {
                // resolve failure
                provider.providerListener?.onPauseRequest()
                // Opens the system settings dialog. onPauseRequest has already been sent, and
                // onActivityResult sends onResumeRequest once the dialog closes.
                e.startResolutionForResult(
                    activity,
                    LocationProviderGS.REQUEST_CHECK_SETTINGS
                )
            } catch (sendEx: IntentSender.SendIntentException) {
                // Logged with the built request as the tag, then reported as a generic failure.
                Logger.e(request, sendEx, "Could not resolve location settings issue")
                provider.notifyFailure(false, Exception("Could not resolve location settings issue"))
            }
        } else {
            // A settings failure that cannot be resolved through a dialog is passed to listeners
            // unchanged.
            provider.notifyFailure(false, e)
        }
    }
}
