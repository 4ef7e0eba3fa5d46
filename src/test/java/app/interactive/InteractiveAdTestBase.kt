/*
 * Shared harness for the interactive-ad tests. setUp starts the server, initialises
 * AppContextHolder, marks the app as started and initialises BackgroundActionRegistry, and
 * tearDown undoes these steps. playAd wraps a method's JSON in an ad whose browse action opens
 * /offer and builds an AdManager around it. It then sends Initialized and DidStartPlaying through
 * ModuleEventDispatcher, which is how the registry parses the ad and starts its sessions. Helpers
 * feed accelerometer readings through Robolectric's SensorManager shadow, read the next started
 * activity and collect tracking requests. Tests set up the accelerometer or speech recognition
 * before calling playAd.
 */
package app.interactive

import ad.interactive.playback.SilenceVoiceAd
import ad.manager.AdManager
import ad.module.ModuleAd
import ad.module.ModuleEventDispatcher
import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import app.sdk.core.AppContextHolder
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent
import com.obleno.interactivead.config.ConfigInteractiveAd
import detection.BaseDetector
import detection.DetectorRegistry
import interactivity.BackgroundActionRegistry
import module.event.ModuleEvent
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.speech3.installSpeechRecognition
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.util.concurrent.TimeUnit

/**
 * Set-up of the interactive-ad tests: the SDK's context holder and the interactive module are
 * initialised, an ad whose parameters hold one interactive event plays through the SDK's module
 * events, and tracking goes to a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
abstract class InteractiveAdTestBase {
    protected val context: Context = RuntimeEnvironment.getApplication()
    protected val server = MockWebServer()
    /**
     * Both are set by playAd, so send and sessions throw if called before it has run.
     */
    protected lateinit var ad: ModuleAd
    protected lateinit var manager: AdManager

    @Before
    fun setUp() {
        server.start()
        AppContextHolder.initialize(context)
        // The app starts in the foreground. The background test reverses this with onStop.
        AppContextHolder.appLifecycleObserver.onStart(ProcessLifecycleOwner.get())
        BackgroundActionRegistry.initialize(ConfigInteractiveAd(), null)
    }

    @After
    fun tearDown() {
        // The registry, the detectors and the context holder are global, so they are reset after
        // every test to keep sessions and state from leaking into the next one.
        BackgroundActionRegistry.uninitialize()
        DetectorRegistry.cleanup()
        AppContextHolder.cleanup()
        server.shutdown()
    }

    /** An interactive event: [method] detects, then the browse action opens /offer. */
    protected fun playAd(method: String, actionId: String = "browse", beforeStart: () -> Unit = {}) {
        // With shakeMethod, for example, the single event pairs the shake detector with a browse
        // action whose url is the server's /offer and whose presented tracking goes to /presented.
        val json = """{"events":[{"method":$method,"action":{"id":"$actionId","params":{"url":"${server.url("/offer")}"},
            "trackingEvents":{"presented":["${server.url("/presented")}"]}}}]}"""
        // The ad carries its JSON URI-encoded.
        ad = SilenceVoiceAd("ad-1", Uri.encode(json), null, null, null, null, false, emptyList())
        manager = AdManager(listOf(ad), emptyMap(), 0, false)
        // After Initialized the registry holds this ad's sessions, which the wait below and
        // beforeStart both read.
        send(PlaybackEvent.Initialized)
        // detection waits for the (here failing) lookup of connected watches
        (sessions().firstOrNull()?.detector as? BaseDetector)?.let { detector ->
            val until = System.currentTimeMillis() + 15_000
            while (!detector.hasObtainedConnectedWearables && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        // beforeStart runs between Initialized and DidStartPlaying.
        beforeStart()
        send(PlaybackEvent.DidStartPlaying)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Every playback event is sent for the current manager and ad.
     */
    protected fun send(type: PlaybackEvent) = ModuleEventDispatcher.sendModuleEvent(ModuleEvent(type, manager, ad))

    /**
     * Empty when the manager or the ad has no entry in the matrix.
     */
    protected fun sessions() = BackgroundActionRegistry.interactiveMatrix[manager]?.get(ad).orEmpty()

    /**
     * Sensor timestamps are in nanoseconds. The counter is shared by every call, so timestamps
     * keep increasing across successive shakes and taps.
     */
    protected var time = 1_000_000_000L

    /**
     * Twenty readings of 20 m/s² on x, 20 ms apart.
     */
    protected fun shake() = readings(*FloatArray(20) { 20f })

    /** Two short jolts (x acceleration) 160 ms apart, with the device at rest around them. */
    protected fun tapTwice() = readings(0f, 0f, 15f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 15f, 0f, 0f)

    /** Accelerometer readings every 20 ms with these x accelerations (gravity on z). */
    private fun readings(vararg xs: Float) {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!!
        xs.forEach { x ->
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(x, 0f, 9.8f))
                    .setTimestamp(time).build()
            )
            // 20 000 000 ns is 20 ms between readings.
            time += 20_000_000L
        }
        // Idling runs whatever the detectors posted in response to the readings.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * nextStartedActivity removes the intent from the shadow's queue. It returns null when nothing
     * was started, and a second call never sees the same intent again.
     */
    protected fun openedPage(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Takes at most two requests, waiting up to 3 s for each; the sequence ends at the first
     * timeout. Duplicate paths collapse in the Set.
     */
    protected fun requestPaths(): Set<String> =
        generateSequence { server.takeRequest(3, TimeUnit.SECONDS) }.take(2).mapNotNull { it.path }.toSet()

    protected fun withAccelerometer() {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Robolectric's SensorManager has no accelerometer until one is added, so getDefaultSensor
        // in readings depends on this call.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
    }

    /** A recognition service, the microphone granted, and the SDK's beep playable. */
    protected fun withSpeechRecognition() {
        installSpeechRecognition(context)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * It is a getter, so each use builds the JSON from the running server's URLs.
     */
    protected val shakeMethod get() =
        """{"id":"shake","params":{"vibrate":false},"trackingEvents":{"detected":["${server.url("/detected")}"]}}"""
}
