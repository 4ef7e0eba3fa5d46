/*
 * Turns accelerometer samples into a single double-tap detection and reports each lifecycle step
 * to a weakly held DetectorCallbacks. start registers for events, onSensorChanged classifies each
 * sample and passes rising edges to tap, and tap pairs two taps by their time gap. A detection
 * sets state to DONE_TRUE, which makes onSensorChanged ignore further samples until the next
 * start.
 */
package com.obleno.interactivead.detection.taptap

import algorithm.DetectorAlgorithm
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import callbacks.DetectorCallbacks
import com.obleno.interactivead.detection.PeakType
import com.obleno.interactivead.detection.RecognitionState
import java.lang.ref.WeakReference
import kotlin.math.sqrt

/**
 * The tap-tap method on the accelerometer: a tap is a short jolt (a high peak of the acceleration
 * beyond gravity, followed by calm); two taps close together are one detection. Like the shake
 * algorithm it stops itself after a detection.
 */
class TapTapAlgorithm(appContext: Context?) : DetectorAlgorithm, SensorEventListener {
    override var listener: WeakReference<DetectorCallbacks>? = null

    private val sensorManager = appContext?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private var accelerometer: Sensor? = null
    private var running = false
    private var lastPeak = PeakType.UNKNOWN
    private var firstTapTimestamp: Long? = null
    private var state = RecognitionState.INITIALIZED

    override fun start() {
        // A non-null accelerometer means the algorithm is already started, so a second start
        // neither registers twice nor repeats onStart.
        if (accelerometer != null) return
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (sensor == null) {
            listener?.get()?.onError(this, "Accelerometer cannot be initialized")
            return
        }
        accelerometer = sensor
        state = RecognitionState.INITIALIZED
        sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
        running = true
        listener?.get()?.onStart(this)
    }

    override fun stop() {
        // Clearing accelerometer lets a later start register again. onStop and onCleanup are
        // always reported, even if nothing had started.
        accelerometer?.let { sensorManager?.unregisterListener(this, it) }
        accelerometer = null
        running = false
        reset()
        listener?.get()?.onStop(this)
        listener?.get()?.onCleanup(this)
    }

    override fun pause() {
        running = false
        // The sensor stays registered, but pairing state is dropped, so a tap before a pause never
        // pairs with one after resume.
        reset()
        listener?.get()?.onPause(this)
    }

    override fun resume() {
        running = true
        listener?.get()?.onResume(this)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        if (!running || event.values.size < 3 || state != RecognitionState.INITIALIZED) return
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        // This is the magnitude minus standard gravity, so a device at rest reads about 0. For
        // example, (0, 0, 17.8) gives about 8.0, which is above TAP_THRESHOLD.
        val jolt = sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH
        val peak = when {
            jolt > TAP_THRESHOLD -> PeakType.HIGH_PEAK
            jolt < CALM_THRESHOLD -> PeakType.LOW_PEAK
            else -> PeakType.UNKNOWN
        }
        // A tap is counted on the rise into a high peak after calm.
        if (peak == PeakType.HIGH_PEAK && lastPeak == PeakType.LOW_PEAK) {
            tap(event.timestamp)
        }
        // In-between readings keep the last peak, so calm, then middling samples, then a high peak
        // still counts. A run of high samples counts once, because lastPeak is already HIGH_PEAK.
        if (peak != PeakType.UNKNOWN) lastPeak = peak
    }

    private fun tap(timestamp: Long) {
        val first = firstTapTimestamp
        val gap = first?.let { timestamp - it }
        // With the 80–600 ms window, taps at 0 and 300 ms detect. A tap 50 ms after the first is
        // ignored and the first is kept. A tap 700 ms later becomes the new first tap.
        if (gap != null && gap in MIN_GAP_NANOS..MAX_GAP_NANOS) {
            state = RecognitionState.DONE_TRUE
            listener?.get()?.onDetected(this, null)
            // reset does not touch state, so it stays DONE_TRUE after stop, and only start sets it
            // back to INITIALIZED.
            stop()
        } else if (gap == null || gap > MAX_GAP_NANOS) {
            // First tap, or the earlier one is too old to pair with: this one starts a pair.
            firstTapTimestamp = timestamp
        }
    }

    private fun reset() {
        lastPeak = PeakType.UNKNOWN
        firstTapTimestamp = null
    }

    companion object {
        /** Acceleration beyond gravity (m/s²) that counts as a tap, and below which it is calm. */
        const val TAP_THRESHOLD = 6f
        const val CALM_THRESHOLD = 1.5f
        /** The second tap must follow the first within this window (nanoseconds, sensor time). */
        const val MIN_GAP_NANOS = 80_000_000L
        const val MAX_GAP_NANOS = 600_000_000L
    }
}
