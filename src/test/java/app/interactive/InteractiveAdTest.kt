package app.interactive

import ad.interactive.playback.SilenceVoiceAd
import ad.manager.AdManager
import ad.module.ModuleEventDispatcher
import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.lifecycle.ProcessLifecycleOwner
import app.sdk.core.AppContextHolder
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackEvent
import com.obleno.interactivead.InteractivityEvent
import com.obleno.interactivead.config.ConfigInteractiveAd
import com.obleno.interactivead.internal.model.SpeechParams
import com.ad.core.adBaseManager.AdBaseManager
import com.ad.core.adBaseManager.AdData
import ad.module.ModuleAd
import interactivity.InteractivityListener
import detection.BaseDetector
import detection.DetectorRegistry
import interactivity.BackgroundActionRegistry
import module.event.ModuleEvent
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

/**
 * Interactive ads: the ad's parameters name a detection method and an action; the interactive
 * module (joined through the SDK's module events) makes a detection session of them, and what
 * the method detects (a shake, a spoken keyword) runs the action.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InteractiveAdTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private lateinit var ad: SilenceVoiceAd
    private lateinit var manager: AdManager

    @Before
    fun setUp() {
        server.start()
        AppContextHolder.initialize(context)
        AppContextHolder.appLifecycleObserver.onStart(ProcessLifecycleOwner.get())
        BackgroundActionRegistry.initialize(ConfigInteractiveAd(), null)
    }

    @After
    fun tearDown() {
        BackgroundActionRegistry.uninitialize()
        DetectorRegistry.cleanup()
        AppContextHolder.cleanup()
        server.shutdown()
    }

    /** An interactive event: [method] detects, then the browse action opens /offer. */
    private fun playAd(method: String, actionId: String = "browse", beforeStart: () -> Unit = {}) {
        val json = """{"events":[{"method":$method,"action":{"id":"$actionId","params":{"url":"${server.url("/offer")}"},
            "trackingEvents":{"presented":["${server.url("/presented")}"]}}}]}"""
        ad = SilenceVoiceAd("ad-1", Uri.encode(json), null, null, null, null, false, emptyList())
        manager = AdManager(listOf(ad), emptyMap(), 0, false)
        send(PlaybackEvent.Initialized)
        // detection waits for the (here failing) lookup of connected watches
        (sessions().firstOrNull()?.detector as? BaseDetector)?.let { detector ->
            val until = System.currentTimeMillis() + 15_000
            while (!detector.hasObtainedConnectedWearables && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        beforeStart()
        send(PlaybackEvent.DidStartPlaying)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun send(type: PlaybackEvent) = ModuleEventDispatcher.sendModuleEvent(ModuleEvent(type, manager, ad))

    private fun sessions() = BackgroundActionRegistry.interactiveMatrix[manager]?.get(ad).orEmpty()

    private var time = 1_000_000_000L

    private fun shake() {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!!
        repeat(20) {
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(20f, 0f, 9.8f))
                    .setTimestamp(time).build()
            )
            time += 20_000_000L
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openedPage(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun requestPaths(): Set<String> =
        generateSequence { server.takeRequest(3, TimeUnit.SECONDS) }.take(2).mapNotNull { it.path }.toSet()

    private fun withAccelerometer() {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
    }

    /** A recognition service, the microphone granted, and the SDK's beep playable. */
    private fun withSpeechRecognition() {
        val service = ComponentName("recognizer", "recognizer.Service")
        shadowOf(context.packageManager).apply {
            addServiceIfNotPresent(service)
            addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        }
        val beep = context.resources.getIdentifier("beep_sound", "raw", context.packageName)
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(context, Uri.parse("android.resource://${context.packageName}/$beep")),
            ShadowMediaPlayer.MediaInfo(150, 0)
        )
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    private val shakeMethod get() =
        """{"id":"shake","params":{"vibrate":false},"trackingEvents":{"detected":["${server.url("/detected")}"]}}"""

    @Test
    fun aShakeRunsTheAdsActionAndFiresItsTracking() {
        withAccelerometer()
        playAd(shakeMethod)
        assertEquals(1, sessions().size)

        shake()

        val page = openedPage()
        assertEquals(Intent.ACTION_VIEW, page?.action)
        assertEquals(server.url("/offer").toString(), page?.data.toString())
        val paths = requestPaths()
        assertEquals(setOf("/presented", "/detected"), paths.map { it.substringBefore('?') }.toSet())
        // the detection's tracking tells when in the ad the shake came
        assertTrue(paths.any { it.startsWith("/detected?shakeTimeOffset=") })
    }

    @Test
    fun aSpokenKeywordRunsTheAdsAction() {
        withSpeechRecognition()
        playAd("""{"id":"speech","params":{"triggerKeyword":["yes","sure"],"language":"en_US","silenceDuration":8000}}""")
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("oh yes please"))
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(server.url("/offer").toString(), openedPage()?.data.toString())
    }

    @Test
    fun aMissedKeywordRunsNothing() {
        withSpeechRecognition()
        playAd("""{"id":"speech","params":{"triggerKeyword":["yes"],"language":"en_US","silenceDuration":8000},
            "trackingEvents":{"notDetected":["${server.url("/notDetected")}"]}}""")
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("no thanks"))
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(openedPage())
        assertEquals("/notDetected", server.takeRequest(3, TimeUnit.SECONDS)?.path)
    }

    @Test
    fun anUnknownActionIdMakesNoSession() {
        withAccelerometer()
        playAd(shakeMethod, actionId = "teleport")
        assertTrue(sessions().isEmpty())
        shake()
        assertNull(openedPage())
    }

    @Test
    fun aShakeInTheBackgroundRunsTheActionOnceTheAppIsBack() {
        withAccelerometer()
        playAd(shakeMethod)
        AppContextHolder.appLifecycleObserver.onStop(ProcessLifecycleOwner.get())

        shake()
        assertNull(openedPage())

        AppContextHolder.appLifecycleObserver.onStart(ProcessLifecycleOwner.get())
        assertEquals(server.url("/offer").toString(), openedPage()?.data.toString())
    }

    @Test
    fun aVariableListeningSpeechAdIsExtendedByAListeningAdThatParsesBackToASession() {
        withSpeechRecognition()
        val events = mutableListOf<InteractivityEvent>()
        val integrator = object : InteractivityListener {
            override fun onReceiveInteractivityEvent(adBaseManager: AdBaseManager, adDescriptor: AdData, interactivityEvent: InteractivityEvent) {
                events += interactivityEvent
            }
            override fun shouldOverrideCouponPresenting(adBaseManager: AdBaseManager, couponUri: Uri) = false
        }
        var extended: ModuleAd? = null
        playAd("""{"id":"speech","params":{"triggerKeyword":["yes"],"language":"en_US","silenceDuration":3000,
            "variableListening":true,"isExtendedAd":false}}""") {
            assertTrue(sessions().isEmpty())
            extended = BackgroundActionRegistry.extendedAdMatrix[manager]?.get(ad)?.single()
            BackgroundActionRegistry.setInteractivityListener(manager, integrator)
        }

        // the listening ad is added when the ad starts, once, and the integrator is told
        assertEquals(listOf(InteractivityEvent.EXTEND_AD), events)
        assertEquals("ad-1-VLT", extended?.id)
        assertNull(BackgroundActionRegistry.extendedAdMatrix[manager]?.get(ad))
        // its parameters (written back to JSON) parse to a speech session for the same keyword
        val session = BackgroundActionRegistry.extractInteractivesAndExtendedAds(manager, extended!!).first.single()
        val params = session.detector.methodTypeData.params as SpeechParams
        assertEquals(listOf("yes"), params.triggerKeyword)
        assertEquals(true, params.isExtendedAd)
    }

    @Test
    fun detectionWaitsForTheInitialInactivityTimeAndPausesWithTheAd() {
        withAccelerometer()
        playAd("""{"id":"shake","params":{"vibrate":false,"initialInactivityTimeInMillis":2000}}""")
        shake()
        assertNull(openedPage())     // the first 2 s of the ad are not yet played

        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        send(PlaybackEvent.DidPausePlaying)
        shake()
        assertNull(openedPage())     // detection pauses with the ad

        send(PlaybackEvent.DidResumePlaying)
        shake()
        assertEquals(server.url("/offer").toString(), openedPage()?.data.toString())
    }
}
