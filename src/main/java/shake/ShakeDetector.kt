/*
 * Turns three-axis sensor readings into shake counts for registered listeners. onSensorChanged
 * converts each reading to a g-force magnitude. Above thresholdGravity, it ignores readings within
 * slopTime of the last shake and resets the count after more than period milliseconds without one.
 * It then reports the new count to every listener. Adding a listener that is already registered
 * has no effect.
 */
package shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector(
    private val thresholdGravity: Float = 2.7F,
    private val slopTime: Long = 250,
    private val period: Long = 700
) : SensorEventListener {

    companion object

    interface OnShakeListener {
        fun onShake(count: Int)
    }

    private val listeners = ArrayList<OnShakeListener>()

    private var lastShakeTime: Long = 0
    private var shakeCount: Int = 0

    private fun dispatchShake(count: Int) {
        listeners.forEach {
            it.onShake(count)
        }
    }

    fun addOnShakeListener(listener: OnShakeListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeOnShakeListener(listener: OnShakeListener) {
        listeners.remove(listener)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {

        // A null event or values array counts as zero on that axis, so a missing reading yields 0
        // g and never triggers.
        val x = event?.values?.get(0) ?: 0.0F
        val y = event?.values?.get(1) ?: 0.0F
        val z = event?.values?.get(2) ?: 0.0F

        val gX: Float = x / SensorManager.GRAVITY_EARTH
        val gY: Float = y / SensorManager.GRAVITY_EARTH
        val gZ: Float = z / SensorManager.GRAVITY_EARTH

        // Example: x=0, y=0, z=29.4 m/s² gives about 3.0 g, which is above the default threshold
        // of 2.7.
        val gForce: Double = sqrt((gX * gX + gY * gY + gZ * gZ).toDouble())

        if (gForce > thresholdGravity) {
            val now = System.currentTimeMillis()
            // ignore shake events too close to each other (within slopTime)
            if (lastShakeTime + slopTime > now) return
            // reset the shake count after a period with no shakes
            if (lastShakeTime + period < now) shakeCount = 0
            // Only shakes that pass the slop check move the timestamp, so the slop and reset
            // windows start from the last counted shake.
            lastShakeTime = now
            shakeCount++
            dispatchShake(shakeCount)
        }

    }

}
