/*
 * Serves location requests from Android's LocationManager and reports them to registered listeners
 * as started, updated or failed events. requestLocation stores the request, clears any earlier one
 * and routes it by type to a last-known lookup, a single current fix or continuous tracking. Fixes
 * from the platform come back through onLocationChanged, which forwards them and, for non-tracking
 * requests, repeats the request until numberOfRequests fixes have arrived. When fine accuracy is
 * wanted but GPS is off, a dialog pauses the request, and its callbacks either rerun the stored
 * request or report failure. cancelRequest and cleanUp reset the shared request count, platform
 * registrations and listener list.
 */
package app.context3

import app.core.AppContextHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.lifecycle2.ActivityLifecycleCallback
import app.location2.LocationEventListener
import app.location2.LocationProviderListener
import app.location2.LocationRequest2
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.RequestType
import location.GpsRequiredDialog
import location.GpsRequiredDialog.GpsDialogCallback
import location.deviceHasGPSLocationProvider
import location.isGPSLocationProviderEnabled
import logging.Logger
import app.permission2.hasCoarseLocationPermission
import app.permission2.hasFineLocationPermission

class LocationProvider(config: LocationConfig) : app.location2.LocationProvider<LocationConfig>(),
    ActivityLifecycleCallback, LocationListener, GpsDialogCallback {

    companion object {

        /**
         * Key in a request's provider parameters for the tracking update interval, read in
         * trackLocation.
         */
        const val EXTRA_ANDROID_PARAM_INTERVAL_MS =
            "android_interval_ms"

        /**
         * 30 seconds, used when the request's parameters do not set an interval.
         */
        const val DEFAULT_INTERVAL_MS: Long =
            1000 * 30

        /**
         * Key in a request's provider parameters for the minimum movement between tracking
         * updates.
         */
        const val EXTRA_ANDROID_PARAM_MIN_DISPLACEMENT_METERS =
            "android_min_displacement_meters"

        /**
         * One kilometre, used when the request's parameters do not set a displacement.
         */
        const val DEFAULT_MIN_DISPLACEMENT_METERS: Float =
            1000f
    }

    // Config
    override var config = config

    // Location manager
    private var locationManager: LocationManager? = null

    // Provider listener
    private var providerListener: LocationProviderListener? = null

    // Location listeners
    private val listeners = mutableListOf<LocationEventListener>()

    // The current request
    private var request: LocationRequest2? = null

    // The number of location updates received
    private var requestCount: Long = 0

    /**
     * Picks the freshest cached fix across the given providers by comparing each fix's age against
     * the current time. Providers that throw SecurityException are logged and skipped, and the
     * result is null when no provider has a fix.
     */
    @SuppressLint("MissingPermission")
    private fun findBestLastKnownLocation(providers: MutableList<String>): Location? {

        var location: Location? = null
        // Starting the best age at the current epoch time means a fix only wins if its timestamp
        // is after zero; a fix stamped with time zero gives an age equal to this value and is
        // never picked.
        var bestTimeSinceLastUpdate = System.currentTimeMillis()

        for (provider in providers) {

            try {

                val lastKnownLocation =
                    locationManager?.getLastKnownLocation(
                        provider
                    )

                if (lastKnownLocation != null) {

                    val timeSinceLastUpdate =
                        System.currentTimeMillis() - lastKnownLocation.time

                    // Example: at now=100000, a fix at 90000 has age 10000 and is taken; a later
                    // fix at 95000 has age 5000 and replaces it, so the newest fix wins.
                    if (timeSinceLastUpdate < bestTimeSinceLastUpdate) {
                        location = lastKnownLocation
                        bestTimeSinceLastUpdate = timeSinceLastUpdate
                    }
                }

            } catch (ex: SecurityException) {
                Logger.w(
                    this,
                    "Do not have permission to use provider " + provider
                )
            }

        }

        return location
    }

    /**
     * Returns null when no context is held, and each caller then skips its work.
     */
    private fun getContext(): Context? {
        return AppContextHolder.context.get()
    }

    /**
     * Asks the platform for one fresh fix, choosing fine or coarse criteria from the request, the
     * permissions and the device's GPS hardware. The fix reaches listeners through
     * onLocationChanged, so the repeat-count logic there also applies here.
     */
    @SuppressLint("MissingPermission")
    private fun getCurrentLocation(
        context: Context,
        activity: Activity?,
        locationRequest: LocationRequest2
    ) {

        Logger.d(
            this,
            "getCurrentLocation"
        )

        if (context.hasCoarseLocationPermission()
        ) {

            val criteria = Criteria()

            // Coarse accuracy is used when fine was not asked for, fine permission is missing or
            // the device has no GPS provider; in those cases no GPS dialog is shown.
            if (!locationRequest.useFineLocationWhereAvailable ||
                !context.hasFineLocationPermission() ||
                !context.deviceHasGPSLocationProvider()
            ) {
                criteria.accuracy =
                    Criteria.ACCURACY_COARSE
                criteria.isCostAllowed = false
            } else {
                // The dialog is shown only on an AppCompatActivity whose state is not yet saved;
                // otherwise the code continues with fine criteria, and the lookup below falls back
                // to coarse if no enabled provider matches.
                if (!context.isGPSLocationProviderEnabled() && activity is AppCompatActivity && !activity.supportFragmentManager.isStateSaved) {

                    providerListener?.onPauseRequest()

                    GpsRequiredDialog(
                        this
                    ).show(
                        activity.supportFragmentManager,
                        "GPSRequiredDialog"
                    )

                    // Nothing is dispatched here; the request resumes or fails through
                    // onGPSEnabled or onGPSRequiredDialogCancel.
                    return
                }

                criteria.accuracy = Criteria.ACCURACY_FINE
                criteria.isCostAllowed = false
            }

            // Passing true limits the choice to providers that are currently enabled.
            var provider =
                locationManager?.getBestProvider(
                    criteria,
                    true
                )

            // Only a fine-accuracy miss gets a second try with coarse accuracy; a coarse miss goes
            // straight to failure.
            if (provider == null) {
                if (criteria.accuracy == Criteria.ACCURACY_FINE) {
                    criteria.accuracy = Criteria.ACCURACY_COARSE
                    provider =
                        locationManager?.getBestProvider(
                            criteria,
                            true
                        )
                }
            }

            if (provider != null) {

                // Listeners get the started event before the platform call, so any fix or failure
                // always follows it.
                dispatchRequestStarted()
                // From Android R the one-shot getCurrentLocation is used and its result is routed
                // into onLocationChanged, or into a failure when the platform returns no fix;
                // older versions use requestSingleUpdate, which calls back onLocationChanged on
                // the main looper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    locationManager?.getCurrentLocation(
                        provider,
                        null,
                        ContextCompat.getMainExecutor(
                            context
                        )
                    ) { location ->

                        if (location != null) {
                            onLocationChanged(
                                location
                            )
                        } else {
                            dispatchFailure(
                                false,
                                Exception(
                                    "No current location could be obtained"
                                )
                            )
                        }
                    }
                } else {
                    locationManager?.requestSingleUpdate(
                        provider,
                        this,
                        Looper.getMainLooper()
                    )
                }

            } else {
                dispatchFailure(
                    false,
                    Exception(
                        "No provider could be found to complete the request"
                    )
                )
            }

        } else {
            dispatchFailure(
                false,
                Exception(
                    "App must have at least coarse location permission"
                )
            )
        }
    }

    /**
     * Serves a last-known request directly from cached fixes without asking the platform for a new
     * one, so onLocationChanged and its repeat counting are not involved.
     */
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation(
        context: Context,
        providers: MutableList<String>
    ) {

        Logger.d(
            this,
            "getLastKnownLocation"
        )

        if (context.hasCoarseLocationPermission()
        ) {

            dispatchRequestStarted()

            val location = findBestLastKnownLocation(
                providers
            )

            if (location != null) {

                dispatchLocationUpdate(
                    location
                )

            } else {

                // A missing cached fix fails with no exception, so the event's exception text is
                // null.
                dispatchFailure(
                    false,
                    null
                )
            }

        } else {

            dispatchFailure(
                false,
                Exception(
                    "App must have at least coarse location permission"
                )
            )
        }
    }

    /**
     * Runs on every requestLocation call, refreshing the manager and registering this object with
     * the configured lifecycle manager when one is set.
     */
    private fun initLocationManager(context: Context) {

        locationManager = context.getSystemService(Context.LOCATION_SERVICE)
                as LocationManager

        config.lifecycleManager?.let {

            it.addActivityLifeCycleCallback(this)
        }
    }

    /**
     * Delivers the event to each registered listener in the order they were added.
     */
    private fun dispatchEvent(event: AIMLocationEvent) {

        for (listener in listeners) {
            listener.locationEventReceived(
                event
            )
        }
    }

    /**
     * Packs the cancel flag and the exception message into the event bundle; every call in this
     * class passes false for the flag, and a null exception stores a null message.
     */
    private fun dispatchFailure(
        wasCanceled: Boolean,
        exception: Exception?
    ) {

        val bundle = Bundle()
        bundle.putBoolean(
            "gs_was_canceled",
            wasCanceled
        )

        bundle.putString(
            "gs_exception",
            exception?.message
        )

        dispatchEvent(
            AIMLocationEvent(
                this,
                AIMLocationEvent.LocationEventType.REQUEST_FAILED,
                data = bundle
            )
        )
    }

    private fun dispatchRequestStarted() {

        dispatchEvent(
            AIMLocationEvent(
                this,
                AIMLocationEvent.LocationEventType.REQUEST_STARTED
            )
        )
    }

    private fun dispatchLocationUpdate(location: Location) {

        dispatchEvent(
            AIMLocationEvent(
                this,
                AIMLocationEvent.LocationEventType.UPDATED,
                location
            )
        )
    }

    /**
     * Clears platform updates and resets the fix count before a new request starts or when no
     * provider exists.
     */
    private fun cancelPendingRequest() {

        cancelRequest()
    }

    /**
     * Routes a request by type after confirming the device has at least one location provider;
     * request types other than the three handled here do nothing.
     */
    private fun performRequest(
        context: Context,
        activity: Activity?,
        locationRequest: LocationRequest2
    ) {

        val providers =
            locationManager?.allProviders

        // With no providers the request is cancelled and the provider listener is told location is
        // not supported; no failure event is sent to location listeners.
        if (providers.isNullOrEmpty()) {
            cancelPendingRequest()
            providerListener?.onProviderNotSupported(
                this
            )
        } else {

            when (locationRequest.type) {
                RequestType.LAST_KNOWN_LOCATION -> getLastKnownLocation(
                    context,
                    providers
                )
                RequestType.CURRENT_LOCATION -> getCurrentLocation(
                    context,
                    activity,
                    locationRequest
                )
                RequestType.TRACK_LOCATION -> trackLocation(
                    context,
                    activity,
                    locationRequest
                )
                else -> {
                }
            }
        }
    }

    /**
     * Starts continuous updates using the same permission, criteria and GPS-dialog rules as
     * getCurrentLocation, then keeps delivering fixes until cancelRequest removes this listener.
     */
    @SuppressLint("MissingPermission")
    private fun trackLocation(
        context: Context,
        activity: Activity?,
        locationRequest: LocationRequest2
    ) {

        Logger.d(
            this,
            "trackLocation"
        )

        if (context.hasCoarseLocationPermission()
        ) {

            val criteria = Criteria()

            if (!locationRequest.useFineLocationWhereAvailable ||
                !context.hasFineLocationPermission() ||
                !context.deviceHasGPSLocationProvider()
            ) {
                criteria.accuracy =
                    Criteria.ACCURACY_COARSE
                criteria.isCostAllowed = false
            } else {

                if (!context.isGPSLocationProviderEnabled() && activity is AppCompatActivity && !activity.supportFragmentManager.isStateSaved) {

                    providerListener?.onPauseRequest()

                    GpsRequiredDialog(
                        this
                    ).show(
                        activity.supportFragmentManager,
                        "GPSRequiredDialog"
                    )

                    return
                }

                criteria.accuracy = Criteria.ACCURACY_FINE
                criteria.isCostAllowed = false
            }

            var provider =
                locationManager?.getBestProvider(
                    criteria,
                    true
                )

            if (provider == null) {
                if (criteria.accuracy == Criteria.ACCURACY_FINE) {
                    criteria.accuracy = Criteria.ACCURACY_COARSE
                    provider =
                        locationManager?.getBestProvider(
                            criteria,
                            true
                        )
                }
            }

            if (provider != null) {
                dispatchRequestStarted()
                // Send the best last known location first, if there is one
                locationManager?.let {
                    // The cached fix is sent right after the started event, so listeners have a
                    // position before the first live update arrives.
                    it.allProviders?.let { providers ->
                        if (providers.isNotEmpty()) {
                            findBestLastKnownLocation(
                                providers
                            )?.let { location ->
                                dispatchLocationUpdate(
                                    location
                                )
                            }
                        }
                    }
                }
                // Interval and displacement come from the request's provider parameters, falling
                // back to 30 s and 1000 m; with the defaults an update needs both 30 s to pass and
                // 1 km of movement.
                locationManager?.requestLocationUpdates(
                    provider,
                    locationRequest.providerRequestParameters.getLong(
                        EXTRA_ANDROID_PARAM_INTERVAL_MS,
                        DEFAULT_INTERVAL_MS
                    ),
                    locationRequest.providerRequestParameters.getFloat(
                        EXTRA_ANDROID_PARAM_MIN_DISPLACEMENT_METERS,
                        DEFAULT_MIN_DISPLACEMENT_METERS
                    ),
                    this
                )

            } else {
                dispatchFailure(
                    false,
                    Exception(
                        "No provider could be found to complete the request"
                    )
                )
            }

        } else {
            dispatchFailure(
                false,
                Exception(
                    "App must have at least coarse location permission"
                )
            )
        }
    }

    /**
     * Adding the same listener twice keeps a single entry, so it is not notified twice per event.
     */
    override fun addLocationListener(listener: LocationEventListener) {
        if (!listeners.contains(
                listener
            )
        ) {
            listeners.add(
                listener
            )
        }
    }

    /**
     * Resets the fix count and stops platform updates for this listener; without a context or
     * coarse permission, only the count is reset.
     */
    @SuppressLint("MissingPermission")
    override fun cancelRequest() {

        requestCount = 0

        getContext()?.let {
            if (it.hasCoarseLocationPermission()
            ) {
                locationManager?.removeUpdates(
                    this
                )
            }
        }
    }

    /**
     * Listeners are cleared first, so nothing registered before cleanup receives further events.
     */
    override fun cleanUp() {

        listeners.clear()
        cancelRequest()
    }

    /**
     * Called when the user turns on GPS from the dialog; the stored request is rerun only if an
     * AppCompatActivity is current and its state is not saved.
     */
    override fun onGPSEnabled() {

        providerListener?.onResumeRequest()

        request?.let {

            getContext()?.let { context ->

                config.lifecycleManager?.let { manager ->

                    manager.currentActivity?.let { activity ->

                        if (activity is AppCompatActivity && !activity.supportFragmentManager.isStateSaved) {

                            performRequest(
                                context,
                                activity,
                                it
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Resumes the provider listener and reports failure with a null exception when the user
     * dismisses the GPS dialog.
     */
    override fun onGPSRequiredDialogCancel() {

        providerListener?.onResumeRequest()
        dispatchFailure(
            false,
            null
        )
    }

    /**
     * Single receiver for platform fixes from single updates, tracking and the Android R
     * current-location callback. Each fix is forwarded; a non-tracking request is then repeated or
     * cancelled based on the running count.
     */
    override fun onLocationChanged(location: Location) {

        // The count is raised before the comparison, so it already includes the fix being handled.
        requestCount++

        request?.let {

            dispatchLocationUpdate(
                location
            )

            // Tracking requests keep their platform registration and are never repeated from here.
            if (it.type != RequestType.TRACK_LOCATION) {

                // Example: numberOfRequests=3 gives fixes counted 1 and 2 that each rerun the
                // request, and fix 3 fails the test and cancels, resetting the count to 0.
                if (requestCount < it.numberOfRequests) {

                    getContext()?.let { context ->

                        config.lifecycleManager?.let { manager ->

                            manager.currentActivity?.let { activity ->

                                if (activity is AppCompatActivity && !activity.supportFragmentManager.isStateSaved) {

                                    // The repeat needs a current AppCompatActivity whose state is
                                    // not saved; otherwise no further request is made and the
                                    // count is left as it is.
                                    performRequest(
                                        context,
                                        activity,
                                        it
                                    )
                                }
                            }
                        }
                    }

                } else {
                    cancelRequest()
                }
            }

        } ?: run {
            // A fix that arrives with no stored request is reported as a failure instead of an
            // update.
            dispatchFailure(
                false,
                null
            )
        }
    }

    /**
     * Provider enable, disable and status changes are only logged and do not alter the current
     * request.
     */
    override fun onProviderDisabled(provider: String) {

        Logger.d(
            this,
            "onProviderDisabled $provider"
        )
    }

    override fun onProviderEnabled(provider: String) {

        Logger.d(
            this,
            "onProviderEnabled $provider"
        )
    }

    override fun onStatusChanged(
        provider: String?,
        status: Int,
        extras: Bundle?
    ) {

        Logger.d(
            this,
            "onStatusChanged provider=$provider, status=$status, extras=$extras"
        )
    }

    override fun removeLocationListener(listener: LocationEventListener) {

        listeners.remove(
            listener
        )
    }

    /**
     * Does nothing if no context is available. Otherwise the manager must be set before cancelling
     * so removeUpdates can reach it, and the earlier request is cleared before the new one is
     * stored and run.
     */
    override fun requestLocation(
        request: LocationRequest2,
        activity: Activity?
    ) {

        getContext()?.let { context ->

            initLocationManager(
                context
            )

            cancelPendingRequest()

            // Stored so that onLocationChanged and onGPSEnabled can repeat or resume this request
            // later.
            this.request = request

            performRequest(
                context,
                activity,
                request
            )
        }
    }

    /**
     * Receives pause and resume calls around the GPS dialog and the not-supported notice; a later
     * call replaces the earlier listener.
     */
    override fun setLocationProviderListener(listener: LocationProviderListener) {

        providerListener = listener
    }
}
