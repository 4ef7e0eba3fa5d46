/*
 * Runs a repeating sensor cycle on the main-looper handler: startCycle registers both listeners
 * and schedules stopCycle, which unregisters them and schedules the next startCycle. The listeners
 * append readings to samples and pendingData while holding the accelerometerCollector lock, and
 * cleanup takes the same lock to reset the batch. sendData copies both lists and launches a
 * detached coroutine. That coroutine checks the URL and config, encodes a DynamicEndpointModel as
 * JSON or protobuf, posts it and logs the outcome.
 */
package telroro

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import app.sdk.core.AppContextHolder
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.datacollector.config.ConfigDynamic
import com.obleno.datacollector.config.DataFormatEnum
import com.obleno.datacollector.internal.model.DynamicEndpointModel
import com.obleno.datacollector.internal.model.SensorDataModel
import com.obleno.datacollector.payload.DynamicModelAdapterProvider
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

/**
 * Collects motion samples: every cycleInterval seconds it listens to the accelerometer (into
 * [samples], through [SensorEventCollector]) and the gyroscope (into [pendingData]) for
 * collectDuration seconds, at the configured frequencies. Each full batch of
 * maxUploadSamplesCount accelerometer samples goes to `<baseUrl>/dynamic` with the gyroscope
 * samples of the same span.
 */
class DynamicSender(
    internal val baseUrl: String,
    internal val config: ConfigDynamic,
    private val context: Context?,
    internal val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * cleanup and the gyroscope listener change these lists while holding the
     * accelerometerCollector lock, the lock sendData expects its caller to hold.
     */
    internal val samples = mutableListOf<SensorDataModel>()
    internal val pendingData = mutableListOf<SensorDataModel>()
    /** Start of the batch being collected, in ms; null until the first batch is full. */
    internal var lastSentTime: Long? = null

    internal val dynamicModelJsonAdapter: JsonAdapter<DynamicEndpointModel> by lazy { DynamicModelAdapterProvider() }

    /**
     * Null without a context or when the service is not a SensorManager; register then returns
     * early and no readings arrive, though the handler cycle keeps running.
     */
    private val sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private val accelerometerCollector = SensorEventCollector(this)
    private val gyroscopeCollector = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        override fun onSensorChanged(event: SensorEvent?) {
            val e = event ?: return
            // x, y and z come from values[0..2]; a shorter event is dropped instead of indexing
            // past its end.
            if (e.values.size < 3) return
            // the same lock as the accelerometer's batch, which clears this list
            synchronized(accelerometerCollector) {
                // Keeps the event's sensor timestamp and accuracy, and sets the flag when the app
                // is not in the foreground.
                pendingData.add(SensorDataModel(e.values[0].toDouble(), e.values[1].toDouble(),
                    e.values[2].toDouble(), e.timestamp, !AppContextHolder.isInForeground, e.accuracy))
            }
        }
    }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The two runnables post each other: with collectDuration 5 and cycleInterval 60, the sensors
     * listen 5 s and stay off 60 s, a 65 s cycle.
     */
    private val startCycle = Runnable { startListening() }
    private val stopCycle = Runnable { stopListening() }

    fun startCollecting() {
        // Removing a queued startCycle first means repeated calls while idle leave a single
        // pending start.
        handler.removeCallbacks(startCycle)
        handler.post(startCycle)
    }

    fun cleanup() {
        // Removing both runnables breaks the chain; otherwise a pending startCycle would register
        // the sensors again after cleanup.
        handler.removeCallbacks(startCycle)
        handler.removeCallbacks(stopCycle)
        sensorManager?.unregisterListener(accelerometerCollector)
        sensorManager?.unregisterListener(gyroscopeCollector)
        // Cleared under the listeners' lock, so a clear never interleaves with a listener adding a
        // reading.
        synchronized(accelerometerCollector) {
            samples.clear()
            pendingData.clear()
            lastSentTime = null
        }
    }

    private fun startListening() {
        register(Sensor.TYPE_ACCELEROMETER, config.accelerometer.frequency, accelerometerCollector)
        register(Sensor.TYPE_GYROSCOPE, config.gyroscope.frequency, gyroscopeCollector)
        handler.postDelayed(stopCycle, (config.collectDuration * 1000).toLong())
    }

    private fun stopListening() {
        sensorManager?.unregisterListener(accelerometerCollector)
        sensorManager?.unregisterListener(gyroscopeCollector)
        handler.postDelayed(startCycle, (config.cycleInterval * 1000).toLong())
    }

    /** A frequency of 0 leaves that sensor off. */
    private fun register(type: Int, frequency: Int, listener: SensorEventListener) {
        if (frequency <= 0) return
        val sensor = sensorManager?.getDefaultSensor(type) ?: return
        // Sampling period in microseconds: 50 Hz gives 1_000_000 / 50 = 20000, and 3 Hz truncates
        // to 333333. The early return above keeps 0 out of the divisor.
        sensorManager.registerListener(listener, sensor, 1_000_000 / frequency)
    }

    /** Sends the current batch as collected since [firstEntryEpoch]; called under the batch lock. */
    internal fun sendData(firstEntryEpoch: Long) {
        // Copies made before launching, so the caller can clear the lists for the next batch while
        // the upload reads its own.
        val accList = samples.toList()
        val gyroList = pendingData.toList()
        // A new scope per batch whose handler swallows exceptions, so a failed upload never
        // reaches the caller; cleanup does not cancel uploads already launched.
        CoroutineScope(SupervisorJob() + coroutineDispatcher + CoroutineExceptionHandler { _, _ -> }).launch {
            makeDynamicCallSuspendable(firstEntryEpoch, accList, gyroList)
        }
    }

    internal suspend fun makeDynamicCallSuspendable(
        firstEntryEpoch: Long,
        accList: List<SensorDataModel>,
        gyroList: List<SensorDataModel>
    ) {
        // The URL is checked before the enabled flag, so a blank URL is logged even when uploads
        // are off; a disabled config returns without a start log.
        if (baseUrl.isBlank()) {
            DataCollectorManager.analyticsLogError(SDKError.SDKErrorCode.MALFORMED_URL, "dynamic")
            return
        }
        if (!config.enabled) {
            return
        }
        DataCollectorManager.analyticsLogStart("dynamic")
        var url = baseUrl
        // Joins with one slash: "base" and "base/" both post to "base/dynamic".
        if (url.isNotEmpty() && url.last() != '/') {
            url += "/"
        }
        val (isValid, headers, body) = constructHeadersAndBodyTask(firstEntryEpoch, accList, gyroList)
        if (!isValid) {
            DataCollectorManager.analyticsLogError(SDKError.SDKErrorCode.BAD_DATA_AFTER_SERIALIZATION, "dynamic")
            return
        }
        val result = HttpRequest(url + "dynamic", Utils.HttpMethodEnum.POST, headers, body, 60000)
            .executeSuspendingCall(coroutineDispatcher)
        if (result is HttpResult.Success) {
            DataCollectorManager.analyticsLogFinish("dynamic")
        } else {
            DataCollectorManager.analyticsLogError((result.failure as? SDKError)?.sdkErrorCode, "dynamic")
        }
    }

    internal suspend fun constructHeadersAndBodyTask(
        firstEntryEpoch: Long,
        accList: List<SensorDataModel>,
        gyroList: List<SensorDataModel>
    ): Triple<Boolean, Map<String, String>, ByteArray> = withContext(coroutineDispatcher) {
        // Any exception from gathering header fields or encoding becomes the invalid triple, which
        // the caller logs as BAD_DATA_AFTER_SERIALIZATION.
        try {
            val headerFields = DeviceInfoCollector.constructHeaderFieldsModel()
            if (headerFields == null) {
                Triple(false, emptyMap(), ByteArray(0))
            } else {
                val model = DynamicEndpointModel(headerFields, firstEntryEpoch, accList, gyroList)
                // A null dataFormat means protobuf for the body, while the header map is built
                // from config.dataFormat as it stands, null included.
                val body = when (config.dataFormat ?: DataFormatEnum.PROTOBUF) {
                    DataFormatEnum.JSON -> dynamicModelJsonAdapter.toJson(model).toByteArray()
                    DataFormatEnum.PROTOBUF -> model.protoStructure.toByteArray()
                }
                Triple(true, DeviceInfoCollector.constructHttpHeadersMap(config.dataFormat), body)
            }
        } catch (e: Exception) {
            Triple(false, emptyMap(), ByteArray(0))
        }
    }
}
