package telroro

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import app.sdk.core.AppContextHolder
import com.obleno.common.Utils
import com.obleno.datacollector.internal.model.SensorDataModel

/**
 * Collects and processes sensor data in real-time.
 *
 * Handles the accumulation of sensor events, records whether the application was in the
 * background, and triggers [DynamicSender] when batch conditions are met.
 */
internal class SensorEventCollector(
    private val uploader: DynamicSender
) : SensorEventListener {

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) { }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let { e ->
            if (e.values.size >= 3) {
                val sensorDataModel = SensorDataModel(
                    e.values[0].toDouble(),
                    e.values[1].toDouble(),
                    e.values[2].toDouble(),
                    e.timestamp,
                    !AppContextHolder.isInForeground,
                    e.accuracy
                )
                // Locks on this collector so adding, checking the count and clearing happen as one
                // step across sensor callbacks.
                synchronized(this) {
                    uploader.samples.add(sensorDataModel)
                    if (uploader.samples.size >= uploader.config.maxUploadSamplesCount) {
                        // Data is sent only once lastSentTime is set; the first full batch just
                        // records the time and is discarded.
                        uploader.lastSentTime?.let { uploader.sendData(it) }
                        uploader.lastSentTime = Utils.getCurrentTimeMillis()
                        // Samples and pendingData are both cleared after each full batch, whether
                        // or not it was sent.
                        uploader.samples.clear()
                        uploader.pendingData.clear()
                    }
                }
            }
        }
    }
}
