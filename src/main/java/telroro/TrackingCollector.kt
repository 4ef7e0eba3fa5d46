/*
 * startCollecting registers locationCallback, built around this collector, with the fused location
 * provider when a location permission is held. makeTrackingCall throttles each fix it gets by
 * lastUploadTime and launches an upload coroutine. The upload checks the URL and both enable
 * flags, builds a GpsModel with truncated coordinates and placemarks, encodes it as JSON or
 * protobuf, posts it and logs the outcome.
 */
package telroro

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import app.sdk.core.AppContextHolder
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.core.zc.model.ZCConfigLocation
import com.obleno.datacollector.config.ConfigTracking
import com.obleno.datacollector.config.DataFormatEnum
import com.obleno.datacollector.internal.model.GpsModel
import com.obleno.datacollector.internal.model.TrackingEndpointModel
import com.obleno.datacollector.payload.TrackingAdapterProvider
import com.squareup.moshi.JsonAdapter
import datacollector.DataCollectorManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.misc.HttpRequest
import app.core.misc.HttpResult
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Sends location fixes to `<baseUrl>/tracking`, at most one per minUploadInterval (seconds), with
 * coordinates cut to the ZC location precision. Fixes come from the fused location provider while
 * the app holds a location permission.
 */
class TrackingCollector(
    internal val baseUrl: String,
    internal val config: ConfigTracking,
    internal val configLocation: ZCConfigLocation,
    internal val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * One instance for the collector's life, so cleanup removes the same callback that
     * startCollecting registered.
     */
    private val locationCallback = LocationUpdateCallback(this)
    /** Time of the last fix sent, in ms; null until the first one. */
    internal var lastUploadTime: Long? = null

    /**
     * Created on the first JSON upload; the cast to the TrackingEndpointModel adapter is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private val trackingModelJsonAdapter by lazy { TrackingAdapterProvider() as JsonAdapter<TrackingEndpointModel> }

    fun startCollecting() {
        val context = AppContextHolder.applicationContext ?: return
        // Either fine or coarse permission is enough; with neither, no updates are requested and
        // nothing is sent.
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        if (!granted) {
            return
        }
        // The provider interval is minUploadInterval in ms (30 gives 30000) at balanced-power
        // accuracy, the same spacing the throttle in makeTrackingCall enforces.
        val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, (config.minUploadInterval * 1000).toLong())
            .build()
        try {
            // Updates arrive on the main looper.
            LocationServices.getFusedLocationProviderClient(context)
                .requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
        } catch (e: SecurityException) {
            // the permission was withdrawn meanwhile: no updates
        }
    }

    fun cleanup() {
        val context = AppContextHolder.applicationContext ?: return
        LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(locationCallback)
    }

    /** Sends [location] unless the previous fix went out less than minUploadInterval ago. */
    internal fun makeTrackingCall(location: Location) {
        val now = Utils.getCurrentTimeMillis()
        val last = lastUploadTime
        // With minUploadInterval 30, a fix 20000 ms after the last upload is dropped (20000 <
        // 30000); at 30000 ms or later it is sent. The first fix always passes because last is
        // null.
        if (last != null && now - last < config.minUploadInterval * 1000) {
            return
        }
        // Set before the coroutine runs, so a fix counts toward the throttle even if its upload
        // later fails or is skipped as disabled.
        lastUploadTime = now
        // Each upload gets its own scope whose handler swallows exceptions; cleanup does not
        // cancel uploads already launched.
        CoroutineScope(SupervisorJob() + coroutineDispatcher + CoroutineExceptionHandler { _, _ -> }).launch {
            makeTrackingCallSuspendable(location)
        }
    }

    internal suspend fun makeTrackingCallSuspendable(location: Location) {
        if (baseUrl.isBlank()) {
            DataCollectorManager.analyticsLogError(SDKError.SDKErrorCode.MALFORMED_URL, "tracking")
            return
        }
        // Both the tracking config and the ZC location config must be enabled; the blank-URL check
        // above still logs when either is off.
        if (!config.enabled || !configLocation.enabled) {
            return
        }
        DataCollectorManager.analyticsLogStart("tracking")
        var url = baseUrl
        if (url.isNotEmpty() && url.last() != '/') {
            url += "/"
        }
        val (isValid, headers, body) = constructHeadersAndBodyTask(location)
        if (!isValid) {
            DataCollectorManager.analyticsLogError(SDKError.SDKErrorCode.BAD_DATA_AFTER_SERIALIZATION, "tracking")
            return
        }
        val result = HttpRequest(url + "tracking", Utils.HttpMethodEnum.POST, headers, body, 60000)
            .executeSuspendingCall(coroutineDispatcher)
        if (result is HttpResult.Success) {
            DataCollectorManager.analyticsLogFinish("tracking")
        } else {
            DataCollectorManager.analyticsLogError((result.failure as? SDKError)?.sdkErrorCode, "tracking")
        }
    }

    internal suspend fun constructHeadersAndBodyTask(location: Location): Triple<Boolean, Map<String, String>, ByteArray> =
        withContext(coroutineDispatcher) {
            try {
                val headerFields = DeviceInfoCollector.constructHeaderFieldsModel()
                // Missing header fields give the invalid triple, which the caller logs as bad
                // data.
                if (headerFields == null) {
                    Triple(false, emptyMap(), ByteArray(0))
                } else {
                    // gpsModel runs inside the try, so an exception from it, including the
                    // placemark lookup, also yields the invalid triple.
                    val model = TrackingEndpointModel(headerFields, gpsModel(location))
                    // A null dataFormat means protobuf for the body; the headers get
                    // config.dataFormat unchanged.
                    val body = when (config.dataFormat ?: DataFormatEnum.PROTOBUF) {
                        DataFormatEnum.JSON -> trackingModelJsonAdapter.toJson(model).toByteArray()
                        DataFormatEnum.PROTOBUF -> model.protoStructure.toByteArray()
                    }
                    Triple(true, DeviceInfoCollector.constructHttpHeadersMap(config.dataFormat), body)
                }
            } catch (e: Exception) {
                Triple(false, emptyMap(), ByteArray(0))
            }
        }

    /**
     * Only latitude and longitude are truncated: with maxPrecisionDecimals 2, 12.3456 becomes
     * 12.34 and -12.3456 becomes -12.34. Altitude, speed, time and horizontal accuracy pass
     * through unchanged, and vAccuracy is null when the fix has none.
     */
    private suspend fun gpsModel(location: Location) = GpsModel(
        lat = roundToPrecision(location.latitude),
        long = roundToPrecision(location.longitude),
        alt = location.altitude,
        speed = location.speed.toDouble(),
        epoch = location.time,
        hAccuracy = location.accuracy.toDouble(),
        vAccuracy = if (location.hasVerticalAccuracy()) location.verticalAccuracyMeters.toDouble() else null,
        provider = location.provider,
        placemarks = DeviceInfoCollector.getPlaceMarksGeocodeModelFromLocation(AppContextHolder.applicationContext, location)
    )

    /** Cuts a coordinate to maxPrecisionDecimals decimals (rounded down in magnitude). */
    internal fun roundToPrecision(value: Double): Double =
        BigDecimal(value).setScale(configLocation.maxPrecisionDecimals, RoundingMode.DOWN).toDouble()
}
