/*
 * Drives an Android SpeechRecognizer as a DetectorAlgorithm, turning start, stop, pause and resume
 * into recognizer sessions and reporting each of them to a weakly held DetectorCallbacks. start
 * builds a fresh recognizer wired to SpeechRecognitionListener, which passes results and errors
 * back through this class's listener. The listening and stopped flags limit beeps to real state
 * changes. startTimestamp and totalDuration work together so that each listening span is
 * subtracted from totalDuration.
 */
package app.speech3

import algorithm.DetectorAlgorithm
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.obleno.common.Utils
import callbacks.DetectorCallbacks
import app.support.PermissionChecker
import java.lang.ref.WeakReference

class SpeechController(
        private val context: Context?,
        private val language: String,
        internal var totalDuration: Long,
        startTimestamp: Long?,
        listening: Boolean,
        stopped: Boolean
): DetectorAlgorithm {

    /**
     * Held weakly so the controller does not keep its callbacks alive; notifications are silently
     * dropped once the referent is collected.
     */
    override var listener: WeakReference<DetectorCallbacks>? = null

    /**
     * Null until start finds recognition available, and again after cleanup; every call on it is
     * null-safe.
     */
    private var recognizer: SpeechRecognizer? = null
    /**
     * Uptime when the current span began, cleared by stopListening so each span is charged only
     * once.
     */
    internal var startTimestamp: Long? = null
    private var listening: Boolean = false
    private var stopped: Boolean = false
    internal val recognitionListener: RecognitionListener = SpeechRecognitionListener(this)

    /**
     * Bound to the main looper, so the delayed cleanup posted by stop runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun startListening() {
        context?.let {
            // Without RECORD_AUDIO the error is reported and nothing starts; with a null context
            // the check is skipped.
            if (PermissionChecker.checkSelfPermission(it, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                listener?.get()?.onError(this, SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS)
                return
            }
        }

        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 10)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
            // RecognizerIntent.EXTRA_EXTRA_ADDITIONAL_LANGUAGES is public from API 36 only; this is its key.
            putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES", arrayOf(language))
        }

        // Only a change from not listening beeps, so resuming an active session does not beep
        // again.
        if (!listening) {
            playBeepSoundIfNeeded()
            listening = true
            stopped = false
        }
        recognizer?.startListening(intent)
        // Set even when no recognizer exists, so the span still counts against totalDuration.
        startTimestamp = Utils.getUptimeMillis()
    }

    fun stopListening() {
        recognizer?.stopListening()
        if (!stopped) {
            playBeepSoundIfNeeded()
            stopped = true
            listening = false
        }
        startTimestamp?.let {
            // Example: totalDuration 10000 with a span from uptime 2000 to 5000 leaves 7000; a
            // 12000 span clamps to 0.
            totalDuration -= (Utils.getUptimeMillis() - it)
            if (totalDuration < 0L) totalDuration = 0L
        }
        startTimestamp = null
    }

    fun cleanup() {
        recognizer?.destroy()
        recognizer = null
    }

    internal fun playBeepSoundIfNeeded() {
        context?.let { ctx ->
            val notificationAudioManager = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (notificationAudioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) == 0) {
                val resID = ctx.resources?.getIdentifier("beep_sound", "raw", ctx.packageName)
                val mediaPlayer = MediaPlayer.create(ctx, Uri.parse("android.resource://${ctx.packageName}/$resID"))
                mediaPlayer.start()
            }
        }
    }

    override fun pause() {
        stopListening()
        listener?.get()?.onPause(this)
    }
    override fun resume() {
        startListening()
        listener?.get()?.onResume(this)
    }
    override fun start() {
        // Destroys any earlier recognizer first, so only one exists at a time.
        cleanup()

        context?.let {
            // When recognition is unavailable the recognizer stays null, yet startListening and
            // onStart still run.
            if (SpeechRecognizer.isRecognitionAvailable(it)) {
                recognizer = SpeechRecognizer.createSpeechRecognizer(it).apply {
                    setRecognitionListener(recognitionListener)
                }
            }
        }
        startListening()
        listener?.get()?.onStart(this)
    }
    override fun stop() {
        stopListening()
        // Captured so the delayed task destroys only this recognizer; if start replaced it
        // meanwhile, the new one is kept.
        val stoppedRecognizer = recognizer
        // The 5000 ms delay lets the stopped recognizer deliver its results first; onStop fires at
        // once, onCleanup later.
        handler.postDelayed({
            listener?.get()?.onCleanup(this)
            if (recognizer === stoppedRecognizer) cleanup()
        }, SPEECH_PROCESSING_DELAY)
        listener?.get()?.onStop(this)
    }

    companion object {
        const val SPEECH_PROCESSING_DELAY = 5000L
    }
}
