/*
 * Runs SpeechController against Robolectric's speech recognizer shadow, on a device set up by
 * installSpeechRecognition before each test. Tests grant or deny the microphone permission and
 * start a controller with German as its language. They then drive the latest recognizer's shadow
 * with results or errors and read the callback log. Stop is reported at once, but the recognizer
 * is released only after SPEECH_PROCESSING_DELAY on the main looper. Tests therefore idle the
 * looper for that delay before checking that the recognizer is destroyed, or, after a quick
 * restart, that the new one survives.
 */
package app.speech3

import algorithm.DetectorAlgorithm
import android.Manifest
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import callbacks.DetectorCallbacks
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/** The voice method of interactive ads: the recognizer's answers reach the detector as words or an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeechControllerTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val calls = mutableListOf<String>()
    private val callbacks = object : DetectorCallbacks {
        override fun onStart(detectorAlgorithm: DetectorAlgorithm) { calls += "start" }
        override fun onStop(detectorAlgorithm: DetectorAlgorithm) { calls += "stop" }
        override fun onPause(detectorAlgorithm: DetectorAlgorithm) { calls += "pause" }
        override fun onResume(detectorAlgorithm: DetectorAlgorithm) { calls += "resume" }
        override fun onCleanup(detectorAlgorithm: DetectorAlgorithm) { calls += "cleanup" }
        override fun onDetected(detectorAlgorithm: DetectorAlgorithm, result: List<String>?) { calls += "detected $result" }
        override fun onError(detectorAlgorithm: DetectorAlgorithm, error: Any) { calls += "error $error" }
    }

    @Before
    fun recognitionService() = installSpeechRecognition(context)

    private fun started(): SpeechController {
        val controller = SpeechController(context, "de-DE", 10_000L, null, false, false)
        controller.listener = WeakReference(callbacks)
        controller.start()
        return controller
    }

    @Test
    fun recognisedWordsReachTheDetectorAndTheRecognizerIsReleasedAfterStop() {
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val controller = started()
        // The controller creates its recognizer on start, so the latest one belongs to this
        // controller.
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        // The requested language reaches the recognizer through the intent's EXTRA_LANGUAGE extra.
        assertEquals("de-DE", shadowOf(recognizer).lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))

        shadowOf(recognizer).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("yes please", "yet please", "guess"))
            // Scores pair with results by index.
            putFloatArray(SpeechRecognizer.CONFIDENCE_SCORES, floatArrayOf(0.9f, 0.3f, 0f))
        })
        // ERROR_SPEECH_TIMEOUT has the code 6, and the controller passes it on as that number.
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT)
        // low-confidence words are dropped; a word without a score is kept
        assertEquals(listOf("start", "detected [yes please, guess]", "error 6"), calls)

        controller.stop()
        assertEquals("stop", calls.last())
        // Cleanup is posted with this delay, so idling the main looper for exactly that long runs
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(SpeechController.SPEECH_PROCESSING_DELAY, TimeUnit.MILLISECONDS)
        assertEquals("cleanup", calls.last())
        assertEquals(true, shadowOf(recognizer).isDestroyed)
    }

    @Test
    fun withoutTheMicrophonePermissionTheDetectorGetsAnError() {
        shadowOf(context).denyPermissions(Manifest.permission.RECORD_AUDIO)
        started()
        // The permission error is reported before start.
        assertEquals(listOf("error ${SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS}", "start"), calls)
    }

    @Test
    fun startingAgainSoonAfterStopKeepsTheNewRecognizer() {
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val controller = started()
        controller.stop()
        // This start comes right after stop, while that stop's delayed cleanup is still pending.
        controller.start()
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()

        // Running the pending cleanup must not destroy the recognizer created by the second start.
        shadowOf(Looper.getMainLooper()).idleFor(SpeechController.SPEECH_PROCESSING_DELAY, TimeUnit.MILLISECONDS)
        assertEquals(false, shadowOf(recognizer).isDestroyed)
    }
}
