/*
 * Runs location requests through a bound service and a fallback chain of providers, passing
 * provider events on to registered listeners. A request enters at requestLocation; if the service
 * is unbound it is started and bound, and LocationService's onBind calls onServiceBound and
 * replays the stored request, which may then ask for permissions before starting the current
 * provider. Results return through locationEventReceived and fireLocationEvent, which count them,
 * reset or cancel a one-shot timeout, and stop the service when done or failed. Lifecycle
 * callbacks move the bound service into and out of the foreground.
 */
package com.renvolia.framework.location

import android.Manifest.permission
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.os.IBinder

import androidx.annotation.RequiresApi
import androidx.core.app.ServiceCompat

import app.location2.LocationEventListener
import app.location2.LocationManager2
import app.location2.LocationProviderApi
import app.location2.LocationProviderListener
import app.location2.LocationRequest2
import app.permission.PermissionCallback
import app.permission.AIMPermissionRequest as PermissionRequest

import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.RequestType

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

import logging.Logger

import app.permission2.PermissionManager
import app.permission2.fineLocationPermissionExistsInManifest
import app.permission2.hasBackgroundLocationPermission
import app.permission2.hasForegroundServiceLocationPermission
import com.renvolia.templateapp.R

object LocationManager : LocationManager2<LocationConfig>(), ServiceConnection, PermissionCallback,
    LocationEventListener, LocationProviderListener {

    /**
     * The default holds neither providers nor a lifecycle manager, so with it getCurrentProvider
     * returns null and no provider is ever asked for a location.
     */
    override var config: LocationConfig = LocationConfig.defaultConfig
        set(value) {
            Logger.d(this, "setConfig")
            field = value
        }

    /**
     * Assigned only by init; any call reaching getContext before init throws because this lateinit
     * property is unset. Held weakly, so callers skip their work once the context has been
     * collected.
     */
    private lateinit var contextRef: WeakReference<Context?>

    // Service
    private var locationService: LocationService? = null
    // Location Requests
    private var currentRequest: LocationRequest2? = null

    // Notification Manager
    private var notificationManager: NotificationManager? = null

    // Listeners
    private val listeners: CopyOnWriteArrayList<LocationEventListener> =
        CopyOnWriteArrayList<LocationEventListener>()

    // Timeout
    private var timeoutChannel: ReceiveChannel<Unit>? = null

    // Weak Ref for the current Activity
    private var activityRef: WeakReference<Activity?>? = null

    // Binding Flag
    private var serviceBound = false

    // Foreground Service Flag
    private var foregroundPending = false

    // Request Results
    private var requestResultCount = 0

    // Locations Provider
    private var providerIndex: Int = 0

    /**
     * Cancelling the channel ends the ticker coroutine from startTimeout, whether it is waiting on
     * the skipped first tick or on the timeout tick; does nothing when no timeout was started.
     */
    private fun cancelTimeout() {
        timeoutChannel?.cancel()
    }

    /**
     * Single path for events that drive request state: listeners see the event first, then an
     * UPDATED result may finish the request and a REQUEST_FAILED stops the service. Code that
     * calls notifyListeners directly skips this bookkeeping.
     */
    private fun fireLocationEvent(event: AIMLocationEvent) {
        Logger.i(this, "fireLocationEvent $event")

        notifyListeners(event)

        if (event.event == AIMLocationEvent.LocationEventType.UPDATED) {
            handleRequestResult()
        } else if (event.event == AIMLocationEvent.LocationEventType.REQUEST_FAILED) {
            onRequestFailed()
        }
    }

    private fun getContext(): Context? {
        return contextRef.get()
    }

    /**
     * Returns the provider at providerIndex, or null when the list is missing, empty or the index
     * has run past its end; with two providers, index 2 gives null.
     */
    private fun getCurrentProvider(): LocationProviderApi? {
        val locationProviders: List<LocationProviderApi> = config.locationProviders ?: return null
        if (locationProviders.isEmpty()) {
            return null
        }
        return if (providerIndex < locationProviders.size) {
            locationProviders[providerIndex]
        } else {
            null
        }
    }

    /**
     * Only non-tracking requests are counted. With numberOfRequests 3, results one and two restart
     * the timer and the third cancels it and stops the service; a value of 0 or less stops after
     * the first result. TRACK_LOCATION requests are never finished here.
     */
    private fun handleRequestResult() {
        currentRequest?.let {
            if (it.type != RequestType.TRACK_LOCATION) {
                Logger.d(it, "locationRequestResultsReceived ${++requestResultCount}")

                if (requestResultCount >= (currentRequest?.numberOfRequests ?: 0)) {
                    Logger.i(it, "All requests have been processed")
                    cancelTimeout()
                    stopService()
                } else {
                    // reset the timeout
                    resetTimeout(it.type, it.timeoutSeconds)
                }
            }
        }
    }

    /**
     * Reached when a provider can't serve the request. With providers [A, B] at index 0, A failing
     * moves to B and reissues the stored request through requestLocation with the lifecycle
     * manager's current activity, so the bound path may prompt for permissions again; B failing
     * moves the index to 2, finds no provider, resets to 0 and fails the request.
     */
    private fun tryNextProvider() {
        cancelTimeout()
        // providerIndex is only reset by clearDown or once every provider has been tried, so a
        // later request otherwise starts from the provider the previous one ended on.
        advanceProvider()
        if (getCurrentProvider() != null) {
            currentRequest?.let {
                requestLocation(
                    it,
                    config.lifecycleManager?.currentActivity
                )
            }
        } else {
            Logger.d(this, "No supported providers can be found to complete the request")
            providerIndex = 0
            // Sent through fireLocationEvent, so the service is stopped as well.
            fireLocationEvent(AIMLocationEvent(this, AIMLocationEvent.LocationEventType.REQUEST_FAILED))
        }
    }

    /**
     * Runs for every REQUEST_FAILED passing through fireLocationEvent, including those this object
     * fires itself.
     */
    private fun onRequestFailed() {
        cancelTimeout()
        stopService()
    }

    /**
     * Below Android 10 background location needs no runtime grant, so this returns true; from 10
     * it needs background location, and from 14 also the foreground-service-location permission. A
     * null context counts as not granted on 10 and above.
     */
    private fun hasBackgroundPermissions(context: Context?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (context == null) {
                    false
                } else {
                    context.hasBackgroundLocationPermission() &&
                            context.hasForegroundServiceLocationPermission()
                }
            } else if (context == null) {
                false
            } else {
                context.hasBackgroundLocationPermission()
            }
        } else true
    }

    private fun advanceProvider() {
        providerIndex++
    }

    /**
     * Iterates a snapshot of the copy-on-write list, so a listener may add or remove listeners
     * during dispatch without breaking the loop.
     */
    private fun notifyListeners(event: AIMLocationEvent) {
        for (listener: LocationEventListener in listeners) {
            listener.locationEventReceived(event)
        }
    }

    /**
     * Stops the service first, then fires REQUEST_FAILED through fireLocationEvent, whose
     * onRequestFailed calls stopService again; that second pass finds serviceBound false, so it
     * only logs and cleans the providers once more.
     */
    internal fun onRequestTimeout() {
        Logger.i(this, "onRequestTimeout")
        stopService()
        val bundle = Bundle()
        // Listeners read the failure reason from the gs_exception key of the event data.
        bundle.putString("gs_exception", "Location request timed out")
        fireLocationEvent(
            AIMLocationEvent(
                this,
                AIMLocationEvent.LocationEventType.REQUEST_FAILED,
                data = bundle
            )
        )
    }

    /**
     * On Android 8+ promotes the service with notification id 111 and the location service type,
     * only when background permissions are held and a notification could be built. Missing
     * permission sends PERMISSION_DENIED and failures send REQUEST_FAILED straight to listeners,
     * bypassing fireLocationEvent, so the timeout and service keep running.
     */
    @SuppressLint("InlinedApi")
    private fun startForeground() {
        Logger.d(this, "pushServiceToForeground")
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (hasBackgroundPermissions(getContext())) {
                    val notification = getNotification()
                    if (notification != null) {
                        locationService?.let {
                            ServiceCompat.startForeground(
                                it,
                                111,
                                notification,
                                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                            )
                        }
                        // Cleared even when locationService is null and nothing was promoted;
                        // onServiceBound promotes on its own later if the app is in the
                        // background.
                        foregroundPending = false
                    }
                } else {
                    Logger.e(this, "ACCESS_BACKGROUND_LOCATION and FOREGROUND_SERVICE_LOCATION are required to access location when the app is in background")
                    notifyListeners(
                        AIMLocationEvent(this, AIMLocationEvent.LocationEventType.PERMISSION_DENIED)
                    )
                }
            }
        } catch (e: Exception) {
            // From Android 12 the system refuses foreground starts from the background with this
            // exception, so it is logged as a warning rather than an error.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e is ForegroundServiceStartNotAllowedException) {
                Logger.w(this, "Cannot start foreground service whilst app is in the background API 31+")
            } else {
                Logger.e(this, e)
            }
            notifyListeners(AIMLocationEvent(this, AIMLocationEvent.LocationEventType.REQUEST_FAILED))
        }
    }

    /**
     * STOP_FOREGROUND_REMOVE also dismisses the notification; the service itself keeps running.
     */
    private fun stopForeground() {
        Logger.d(this, "removeServiceFromForeground")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            locationService?.let { ServiceCompat.stopForeground(it, ServiceCompat.STOP_FOREGROUND_REMOVE) }
        }
    }

    /**
     * Each start resets the timeout and the result count, then registers this object for both
     * location events and provider-support callbacks before asking the current provider. With no
     * current provider nothing is requested, yet the timeout still runs and later fails one-shot
     * requests.
     */
    private fun startRequest(request: LocationRequest2, activity: Activity?) {
        resetTimeout(request.type, request.timeoutSeconds)
        requestResultCount = 0
        getCurrentProvider()?.let {
            it.addLocationListener(this)
            it.setLocationProviderListener(this)
            it.requestLocation(request, activity)
        }
    }

    private fun resetTimeout(type: RequestType, timeoutSeconds: Int) {
        cancelTimeout()
        startTimeout(type, timeoutSeconds)
    }

    private fun setActivity(activity: Activity?) {
        activityRef = WeakReference(activity)
    }

    private fun setCurrentRequest(request: LocationRequest2) {
        currentRequest = request
    }

    /**
     * Only the two one-shot types get a timeout. The ticker period is timeoutSeconds in
     * milliseconds with no initial delay, so a 30-second timeout ticks at 0 ms (skipped) and at
     * 30000 ms, which calls onRequestTimeout. The coroutine runs on the main dispatcher, so the
     * timeout handler runs on the main thread.
     */
    private fun startTimeout(type: RequestType, timeoutSeconds: Int) {
        if (type == RequestType.LAST_KNOWN_LOCATION || type == RequestType.CURRENT_LOCATION) {
            val timeoutFlow: ReceiveChannel<Unit> =
                ticker(TimeUnit.SECONDS.toMillis(timeoutSeconds.toLong()), 0)
            timeoutChannel = timeoutFlow
            CoroutineScope(Dispatchers.Main).launch {
                // the ticker fires once immediately, skip that tick
                timeoutFlow.receive()
                for (tick in timeoutFlow) {
                    onRequestTimeout()
                    // Cancelling inside the loop turns the repeating ticker into a single-shot
                    // timeout.
                    timeoutFlow.cancel()
                }
            }
        }
    }

    /**
     * Before Android 8, without a lifecycle manager, or in the foreground, the service is started
     * normally. In the background it is not started: startForeground runs while locationService is
     * still null and promotes nothing, so BIND_AUTO_CREATE creates the service and onServiceBound
     * promotes it. The bind intent carries serviceAction so onBind replays the stored request.
     */
    private fun startLocationService(serviceAction: String?) {
        Logger.d(this, "startService")
        getContext()?.let { context ->
            try {
                val lifecycleManager = config.lifecycleManager
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
                    lifecycleManager == null ||
                    !lifecycleManager.isAppInBackground
                ) {
                    context.startService(
                        Intent(context, LocationService::class.java)
                    )
                } else {
                    startForeground()
                }
                Intent(context, LocationService::class.java).also { intent ->
                    intent.action = serviceAction
                    context.bindService(intent, this, Context.BIND_AUTO_CREATE)
                }
            } catch (e: Exception) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e is ForegroundServiceStartNotAllowedException) {
                    Logger.w(context, "Cannot start foreground service whilst app is in the background API 31+")
                } else {
                    Logger.e(context, e)
                }
                // Failures here reach listeners directly and stop nothing.
                notifyListeners(AIMLocationEvent(context, AIMLocationEvent.LocationEventType.REQUEST_FAILED))
            }
        }
    }

    /**
     * unbindService throws IllegalArgumentException for a connection that isn't registered, hence
     * the flag check. Every configured provider is cleaned up, not only the current one;
     * currentRequest and providerIndex are left unchanged.
     */
    private fun stopService() {
        Logger.d(this, "stopService")
        if (serviceBound) {
            getContext()?.unbindService(this)
            serviceBound = false
        } else {
            Logger.d(this, "Service not bound")
        }
        locationService?.stopSelf()
        locationService = null
        foregroundPending = false
        config.locationProviders?.let { providers ->
            for (prov in providers) {
                prov.cleanUp()
            }
        }
    }

    /**
     * A listener already registered is ignored, so each is notified once per event.
     */
    override fun addLocationListener(listener: LocationEventListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Only a bound service has something to promote.
     */
    override fun appEnteredBackground() {
        if (serviceBound) {
            startForeground()
        }
    }

    override fun appEnteredForeground() {
        stopForeground()
    }

    /**
     * Stops work but keeps currentRequest, so requestLocation() without arguments can reissue it.
     */
    override fun cancelRequest() {
        Logger.i(this, "cancelRequest")
        cancelTimeout()
        stopService()
    }

    /**
     * Unlike cancelRequest this also rewinds the provider chain and drops every listener;
     * currentRequest is kept.
     */
    override fun clearDown() {
        providerIndex = 0
        requestResultCount = 0
        foregroundPending = false
        cancelTimeout()
        stopService()
        listeners.clear()
    }

    /**
     * Creates or updates a channel whose id and name are both the app name on every call, then
     * builds the notification with the current request's text or a generic one. Returns null once
     * the context has been collected.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun getNotification(): Notification? {
        getContext()?.let {
            val notificationId = R.string.app_name
            val title = it.getString(notificationId)
            val notificationChannelId = NotificationChannel(title, title, NotificationManager.IMPORTANCE_DEFAULT)
                .apply {
                    description = title
                    setShowBadge(false)
                    setSound(null, null)
                }
            notificationManager?.createNotificationChannel(notificationChannelId)

            return Notification.Builder(it, notificationChannelId.id)
                .setContentTitle(it.getString(notificationId))
                .setContentText(
                    currentRequest?.notificationMessageText
                        ?: it.getString(R.string.generic_location_request_notification_text)
                )
                .setSmallIcon(R.drawable.location_request_notification_small_icon)
                .build()
        }
        return null
    }

    /**
     * Must run before any request, since getContext reads the lateinit contextRef.
     */
    fun init(context: Context) {
        Logger.d(this, "init")
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        contextRef = WeakReference(context)
    }

    // Location Event Listener
    override fun locationEventReceived(evt: AIMLocationEvent) {
        // Provider events take the full fireLocationEvent path, so they also drive counting and
        // stopping.
        fireLocationEvent(evt)
    }

    override fun onPauseRequest() {
        // Pausing only cancels the timeout; the provider request itself is left running.
        cancelTimeout()
    }

    // Permission callback
    override fun onPermissionRequestComplete(granted: Boolean) {
        Logger.i(this, "onPermissionRequestComplete granted : $granted")
        // A grant starts the stored request with the weakly held activity, which may be null by
        // then. A denial fires PERMISSION_DENIED and then REQUEST_FAILED; that failure already
        // stops the service via onRequestFailed before the explicit stopService below runs.
        if (granted) {
            fireLocationEvent(
                AIMLocationEvent(
                    this,
                    AIMLocationEvent.LocationEventType.PERMISSION_GRANTED
                )
            )
            currentRequest?.let { startRequest(it, activityRef?.get()) }
        } else {
            fireLocationEvent(
                AIMLocationEvent(
                    this,
                    AIMLocationEvent.LocationEventType.PERMISSION_DENIED
                )
            )
            val bundle = Bundle()
            bundle.putString("gs_exception", "Do not have permission to request location")

            fireLocationEvent(
                AIMLocationEvent(
                    this,
                    AIMLocationEvent.LocationEventType.REQUEST_FAILED,
                    data = bundle
                )
            )
            stopService()
        }
    }

    override fun onProviderNotSupported(provider: LocationProviderApi) {
        Logger.d(this, "Provider not supported fallback to next provider")
        tryNextProvider()
    }

    override fun onResumeRequest() {
        // Starts a fresh full timeout, not the remainder: a 30-second timeout paused after 20
        // seconds gets another 30 on resume. Nothing starts while unbound.
        if (serviceBound) {
            currentRequest?.let { startTimeout(it.type, it.timeoutSeconds) }
        }
    }

    // Service Connection
    fun onServiceBound(locationService: LocationService) {
        // Called from LocationService.onBind before it replays the request, so serviceBound must
        // be true on return for the replay to take the bound path of requestLocation.
        Logger.d(this, "onServiceBound")
        this.locationService = locationService
        // service bound after app has gone into background
        if (config.lifecycleManager?.isAppInBackground == true ||
            foregroundPending
        ) {
            startForeground()
        }
        serviceBound = true
    }

    override fun onServiceConnected(
        name: ComponentName?,
        service: IBinder?
    ) {
        Logger.d(this, "onServiceConnected")
        // Already set by onServiceBound, which runs earlier during the service's onBind.
        serviceBound = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Logger.d(this, "onServiceDisconnected")
        // After this the next requestLocation starts and binds the service again.
        serviceBound = false
    }

    override fun removeLocationListener(listener: LocationEventListener) {
        listeners.remove(listener)
    }

    override fun requestLocation(request: LocationRequest2, activity: Activity?) {
        // The request and activity are stored before anything else because the unbound path comes
        // back here through onBind and requestLocation() with only those stored values. On the
        // bound path an activity leads to a permission prompt whose result lands in
        // onPermissionRequestComplete; without an activity the request starts directly.
        Logger.i(this, "requestLocation $request")
        config.lifecycleManager?.addActivityLifeCycleCallback(this)
        setCurrentRequest(request)
        setActivity(activity)
        if (serviceBound) {
            if (activity != null) {
                config.lifecycleManager?.let { lifecycleManager ->
                    PermissionManager.requestPermission(
                        activity,
                        PermissionRequest(
                            lifecycleManager,
                            if (request.useFineLocationWhereAvailable &&
                                activity.fineLocationPermissionExistsInManifest()
                            ) {
                                listOf(
                                    permission.ACCESS_FINE_LOCATION,
                                    permission.ACCESS_COARSE_LOCATION
                                )
                            } else {
                                listOf(
                                    permission.ACCESS_COARSE_LOCATION
                                )
                            }, request.permissionRationalText, this
                        )
                    )
                }
            } else {
                startRequest(request, activity)
            }
        } else {
            // Class name plus the action suffix, matching the check in
            // LocationService.handleIntent.
            startLocationService(LocationService::class.java.name + LocationService.ACTION_REQUEST_LOCATION)
        }
    }

    override fun requestLocation() {
        Logger.i(this, "requestLocation")
        // Replays the stored request; if the activity has been collected, the bound path starts it
        // without a permission prompt.
        currentRequest?.let { requestLocation(it, activityRef?.get()) }
    }
}
