/*
 * Runs a shake detection session that also accepts detection and error messages from a paired
 * watch. start and resume register the watch listener, launch the shared detector in GlobalScope
 * and start shakeDetector; pause and stop undo all three. Algorithm callbacks are forwarded to the
 * weakly held listener. Both detection paths end in handleDetected or handleError, which report
 * tracking events and reset flags.
 */
package ralvodex

import algorithm.DetectorAlgorithm
import app.sdk.core.AppContextHolder
import app.shake.ShakeConstants
import app.shake.ShakeDetectorSettings
import app.support.ParcelMarshaller
import app.util2.toSecondsTimestamp
import callbacks.DetectorCallbacks
import com.obleno.interactivead.detector.pauseDetector
import com.obleno.interactivead.detector.resumeDetector
import com.obleno.interactivead.detector.startDetector
import com.obleno.interactivead.detector.stopDetector
import com.obleno.interactivead.event.AdEvent
import com.obleno.interactivead.internal.model.MethodTypeData
import com.obleno.interactivead.internal.model.ShakeParams
import detection.BaseDetector
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import speech.detector.DetectorErrorInfo
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Wearable
import java.lang.ref.WeakReference

internal class DetectorSession(
    override val methodTypeData: MethodTypeData,
    shakeDetectorSettings: ShakeDetectorSettings,
) : BaseDetector(), DetectorCallbacks {
    /**
     * Converted from the params' milliseconds with toSecondsTimestamp; null when the params or the
     * value is missing.
     */
    override var initialInactivityTime: Double? =
        methodTypeData.params?.initialInactivityTimeInMillis?.toSecondsTimestamp()

    override var defaultExtendableTime: Double = 10.0

    private val shakeDetector = ShakeConstants(shakeDetectorSettings, AppContextHolder.applicationContext)

    /**
     * Watch messages are acted on only when their detectorName equals this value.
     */
    internal val detectorName = "ShakeDetector"

    companion object {
        const val ACTION_ID = 0
        /**
         * Key for the detection's elapsed time in milliseconds in the DETECTED tracking params.
         */
        const val DETECTION_TIME_OFFSET_IN_MILLIS = "shakeTimeOffset"
    }

    // Handles detection and error messages addressed to this detector by a paired watch
    internal var watchMessageListener: MessageClient.OnMessageReceivedListener = MessageClient.OnMessageReceivedListener { messageEvent ->
        val detectorErrorInfo = ParcelMarshaller.unmarshall(
            messageEvent.data,
            DetectorErrorInfo.CREATOR
        )
        if (detectorErrorInfo.detectorName == detectorName) {
            // Other paths are ignored; both handled paths add the same fixed pair to the tracking
            // params.
            when (messageEvent.path) {
                "/did-detect" -> {
                    handleDetected(Pair("aw_0_awz.wsdk", "1"))
                }

                "/on-error" -> {
                    handleError(detectorErrorInfo.errorMessage ?: "Unknown Error",
                        Pair("aw_0_awz.wsdk", "1"))
                }

                else -> {

                }
            }
        }
    }

    /**
     * Removes the watch listener before cleanUp so watch messages no longer reach this session.
     */
    override fun onCleanup(detectorAlgorithm: DetectorAlgorithm) {
        AppContextHolder.applicationContext?.let {
            Wearable.getMessageClient(it)
                .removeListener(watchMessageListener)
        }
        cleanUp()
    }

    override fun onDetected(
        detectorAlgorithm: DetectorAlgorithm,
        args: List<String>?
    ) {
        // Any args from the algorithm are ignored.
        handleDetected()
    }

    override fun onError(
        detectorAlgorithm: DetectorAlgorithm,
        e: Any
    ) {
        (e as? String)?.let {
            // Only String errors are reported; other error types are dropped.
            handleError(it)
        }
    }

    fun handleError(message: String, action: Pair<String, String>? = null) {
        // Params stay null unless an action pair is given.
        val params = action?.let { mutableMapOf(it) }
        // didFail is sent before the ERROR tracking event, and flags are reset last.
        listener?.get()?.didFail(this, Error(message))
        listener?.get()?.also {
            it.detectionTrackingEvents(this, AdEvent.ERROR, params)
        }
        resetFlags()
    }

    override fun onPause(detectorAlgorithm: DetectorAlgorithm) {
        listener?.get()?.didPause(this)
    }

    override fun onResume(detectorAlgorithm: DetectorAlgorithm) {
        listener?.get()?.didResume(this)
    }

    override fun onStart(detectorAlgorithm: DetectorAlgorithm) {
        listener?.get()?.didStart(this)

    }

    override fun onStop(detectorAlgorithm: DetectorAlgorithm) {
        listener?.get()?.didStop(this)
    }

    init {
        // shakeDetector holds this session only through a WeakReference, so that reference does
        // not keep the session reachable.
        shakeDetector.listener = WeakReference(this)
    }


    override fun pause() {
        AppContextHolder.applicationContext?.let {
            Wearable.getMessageClient(it)
                .removeListener(watchMessageListener)
        }
        // The launch is not awaited, so pauseDetector may run after shakeDetector.pause returns.
        GlobalScope.launch {
            pauseDetector()
        }
        shakeDetector.pause()
    }

    override fun resume() {
        AppContextHolder.applicationContext?.let {
            Wearable.getMessageClient(it).addListener(watchMessageListener)
        }
        GlobalScope.launch { resumeDetector() }
        shakeDetector.resume()
    }

    override fun start() {
        AppContextHolder.applicationContext?.let {
            Wearable.getMessageClient(it).addListener(watchMessageListener)
        }
        GlobalScope.launch {
            startDetector()
        }
        shakeDetector.start()
    }

    override fun stop() {
        AppContextHolder.applicationContext?.let {
            Wearable.getMessageClient(it)
                .removeListener(watchMessageListener)
        }
        GlobalScope.launch {
            stopDetector()
        }
        shakeDetector.stop()
    }

    fun handleDetected(action: Pair<String, String>? = null) {
        (methodTypeData.params as? ShakeParams).let {
            // Vibrates unless params are ShakeParams with vibrate set to false; missing or other
            // params also vibrate.
            if (it?.vibrate ?: true) {
                vibrateOnce()
            }
        }
        listener?.get()?.didDetect(this, 0)
        // Elapsed seconds become whole milliseconds, e.g. 2.5 gives "2500".
        var params: MutableMap<String, String> =
            mutableMapOf(DETECTION_TIME_OFFSET_IN_MILLIS to (startTimeLogic.getElapsedTime() * 1000).toLong().toString())

        action?.let { pair ->
            params[pair.first] = pair.second
        }
        listener?.get()?.also {
            it.detectionTrackingEvents(this, AdEvent.DETECTED, params)
        }
        // Stops the session after a detection, which also removes the watch listener, then resets
        // flags.
        stop()
        resetFlags()
    }
}
