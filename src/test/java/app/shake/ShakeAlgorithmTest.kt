/*
 * Runs the shake detector against Robolectric's sensor manager with a fake accelerometer.
 * startedShake registers the sensor before the detector is built and started. readings pushes
 * events straight to the registered listeners, with nanosecond timestamps that advance 20 ms per
 * event. The callbacks record each lifecycle step in calls, so each test compares the whole
 * sequence. A strong shake gives detection, then stop and cleanup, while rest, mild movement and
 * paused readings give nothing; with no accelerometer, start reports an error.
 */
package app.shake

import algorithm.DetectorAlgorithm
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import callbacks.DetectorCallbacks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import sensor.ShakeSensorBuilder
import java.lang.ref.WeakReference

/** The shake method of interactive ads: accelerometer readings become one detection. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShakeAlgorithmTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val calls = mutableListOf<String>()
    private val callbacks = object : DetectorCallbacks {
        override fun onStart(detectorAlgorithm: DetectorAlgorithm) { calls += "start" }
        override fun onStop(detectorAlgorithm: DetectorAlgorithm) { calls += "stop" }
        override fun onPause(detectorAlgorithm: DetectorAlgorithm) { calls += "pause" }
        override fun onResume(detectorAlgorithm: DetectorAlgorithm) { calls += "resume" }
        override fun onCleanup(detectorAlgorithm: DetectorAlgorithm) { calls += "cleanup" }
        override fun onDetected(detectorAlgorithm: DetectorAlgorithm, result: List<String>?) { calls += "detected" }
        override fun onError(detectorAlgorithm: DetectorAlgorithm, error: Any) { calls += "error: $error" }
    }
    /**
     * Sensor timestamps are in nanoseconds: starting at one second and stepping 20_000_000 puts
     * readings 20 ms apart. The value carries across calls within a test, so time never goes
     * backwards.
     */
    private var time = 1_000_000_000L

    private fun startedShake(): Pair<ShakeConstants, Sensor> {
        // The sensor must be added to the shadow manager before ShakeConstants is built, or start
        // finds no accelerometer, as the last test shows.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).addSensor(accelerometer)
        val shake = ShakeConstants(ShakeSensorBuilder().build(), context)
        shake.listener = WeakReference(callbacks)
        shake.start()
        return shake to accelerometer
    }

    /** Readings every 20 ms (the game rate) for [millis], each with the given acceleration. */
    private fun readings(sensor: Sensor, millis: Int, vararg xs: Float) {
        // The loop sends millis / 20 readings, so 400 ms gives 20. The given x values repeat in
        // turn, so 20, 0, 0 makes every third reading strong.
        repeat(millis / 20) { i ->
            val x = xs[i % xs.size]
            // z stays at 9.8, the gravity of a device lying flat, so x carries all of the
            // movement.
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(x, 0f, 9.8f))
                    .setTimestamp(time).build()
            )
            time += 20_000_000L
        }
    }

    @Test
    fun aShakeIsDetectedOnceAndThenTheSensorIsReleased() {
        val (shake, accelerometer) = startedShake()
        readings(accelerometer, 400, 20f)

        assertEquals(listOf("start", "detected", "stop", "cleanup"), calls)
        // After detecting, the detector has unregistered itself from the sensor manager.
        assertFalse(shadowOf(sensorManager).hasListener(shake))
    }

    @Test
    fun restMildMovementAndAShakeWhilePausedAreNotReported() {
        val (shake, accelerometer) = startedShake()
        // 50 readings with gravity alone.
        readings(accelerometer, 1000, 0f)            // gravity alone
        readings(accelerometer, 1000, 20f, 0f, 0f)   // a third of the readings strong
        shake.pause()
        // 20 strong readings, the same count that gives a detection in the first test.
        readings(accelerometer, 400, 20f)            // shaken while paused: dropped
        shake.resume()
        // Five readings at rest, to show that resuming by itself reports nothing.
        readings(accelerometer, 100, 0f)

        assertEquals(listOf("start", "pause", "resume"), calls)
    }

    @Test
    fun withoutAnAccelerometerStartReportsAnError() {
        // No accelerometer is added to the sensor manager here.
        val shake = ShakeConstants(ShakeSensorBuilder().build(), context)
        shake.listener = WeakReference(callbacks)
        shake.start()

        assertEquals(listOf("error: Accelerometer cannot be initialized"), calls)
    }
}
