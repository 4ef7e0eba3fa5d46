/*
 * Detects a shake from accelerometer readings and reports lifecycle and detection events to a
 * weakly held listener. start registers for the default accelerometer; onSensorChanged then marks
 * each sample as strong or not and feeds it, with its timestamp, to ShakeDetector. When that queue
 * reports shaking while running is set, the listener gets onDetected and stop unregisters the
 * sensor, so each start yields at most one detection. pause and resume only flip the running flag,
 * so samples keep entering the queue while paused.
 */
package app.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.obleno.common.log.LogType
import logging.SdkLogger
import sensor.shake.ShakeDetector
import java.lang.ref.WeakReference
import callbacks.DetectorCallbacks
import algorithm.DetectorAlgorithm

class ShakeConstants : DetectorAlgorithm, SensorEventListener {
    private val shakeQueue: ShakeDetector
    internal var accelerometer: Sensor? = null
    private var sensorManager: SensorManager? = null
    private var running = false
    private var sensitivity: Int = DEFAULT_SENSITIVITY
    /**
     * Weakly held, so once the listener is collected every callback is skipped without error.
     */
    override var listener: WeakReference<DetectorCallbacks>? = null

    constructor(shakeDetectorSettings: ShakeDetectorSettings, appContext: Context?) {
        shakeQueue = ShakeDetector(shakeDetectorSettings)
        // With a null context or no SensorManager this stays null, and start then reports the
        // accelerometer error.
        sensorManager = appContext?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    }

    override fun start() {
        // Does nothing while a sensor is already held, so a second start does not register the
        // listener twice.
        if (this.accelerometer == null) {
            val defaultSensor = this.sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            this.accelerometer = defaultSensor
            if (defaultSensor != null) {
                this.sensorManager?.registerListener(this, defaultSensor, 1)
                this.running = true
                listener?.get()?.onStart(this)
                SdkLogger.log(LogType.d, "ShakeAlgorithm", "Started")
            } else {
                listener?.get()?.onError(this, "Accelerometer cannot be initialized")
            }
        }
    }

    override fun stop() {
        if (this.accelerometer != null) {
            shakeQueue.clear()
            this.sensorManager?.unregisterListener(this, this.accelerometer)
        }
        this.accelerometer = null
        this.running = false
        // Both callbacks fire on every stop, even if start never succeeded.
        listener?.get()?.onStop(this)
        listener?.get()?.onCleanup(this)
    }

    override fun pause() {
        running = false
        listener?.get()?.onPause(this)
    }

    override fun resume() {
        running = true
        listener?.get()?.onResume(this)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent) {
        val shake = isAboveThreshold(event)
        val timestamp = event.timestamp
        shakeQueue.add(timestamp, shake)
        if (shakeQueue.isShaking()) {
            shakeQueue.clear()
            // The queue is cleared even while paused, so a shake during a pause is dropped, not
            // reported after resume.
            if (running) {
                listener?.get()?.onDetected(this, null)
                SdkLogger.log(LogType.d, "ShakeAlgorithm", "Detected")
                // Detection is one-shot: stop unregisters and nulls the sensor, so start must be
                // called again.
                stop()
            }
        }
    }

    private fun isAboveThreshold(event: SensorEvent): Boolean {
        // Events with fewer than three values never count as strong.
        if (event.values.size < 3) return false
        val x: Float = event.values[0]
        val y: Float = event.values[1]
        val z: Float = event.values[2]
        val res = x * x + y * y + z * z
        // Squared magnitude is compared with squared sensitivity to avoid a square root. At the
        // default 13 the limit is 169: a reading of (9, 9, 5) gives 187 and counts, while gravity
        // alone, about 9.8 squared or 96, does not.
        return res.toDouble() > (sensitivity * sensitivity).toDouble()
    }

    fun setSensitivity(accelerationThreshold: Int) {
        sensitivity = accelerationThreshold
    }

    companion object {
        const val SENSITIVITY_LOW = 11
        const val SENSITIVITY_MEDIUM = 13
        const val SENSITIVITY_HIGH = 15
        private const val DEFAULT_SENSITIVITY = SENSITIVITY_MEDIUM
    }
}
