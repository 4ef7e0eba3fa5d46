/*
 * Detects a tap-tap gesture from two sources: the local TapTapAlgorithm, and a paired watch that
 * sends Wearable messages. Both sources lead into notifyDetected or notifyError, which report to
 * the listener reference inherited from BaseDetector. start and resume register the watch message
 * listener, launch the matching lifecycle lambda on GlobalScope and drive the algorithm. stop and
 * pause remove the watch listener. The algorithm calls back through DetectorCallbacks, and a
 * detection stops the detector itself before resetting its flags.
 */
package app.interactive2

import androidx.annotation.VisibleForTesting
import app.interactive.detector.DetectionSession
import app.sdk.core.AppContextHolder
import app.util2.toSecondsTimestamp
import app.support.ParcelMarshaller
import speech.detector.DetectorErrorMessage
import com.obleno.interactivead.detection.taptap.TapTapAlgorithm
import com.obleno.interactivead.detector2.PauseDetectorLambda
import com.obleno.interactivead.detector2.ResumeDetectorLambda
import com.obleno.interactivead.detector2.StartDetectorLambda
import com.obleno.interactivead.detector2.StopDetectorLambda
import com.obleno.interactivead.event.AdEvent
import com.obleno.interactivead.internal.model.DetectorParams
import com.obleno.interactivead.internal.model.MethodTypeData
import com.obleno.interactivead.internal.model.TapTapParams
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Wearable
import detection.BaseDetector
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import callbacks.DetectorCallbacks
import algorithm.DetectorAlgorithm
import java.lang.ref.WeakReference

@VisibleForTesting
internal class TapTapDetector(

    @get:VisibleForTesting
    override val methodTypeData: MethodTypeData
) : BaseDetector(), DetectorCallbacks {

    @get:VisibleForTesting
    override var defaultExtendableTime: Double = 10.0
    /**
     * Built from the application context. The init block gives it a weak reference back to this
     * detector, so the algorithm holds no strong reference to it.
     */
    private val tapTapAlgorithm = TapTapAlgorithm(AppContextHolder.applicationContext)

    companion object {
        const val ACTION_ID = 0

        // Map key for the elapsed time sent with the DETECTED tracking event, as a whole number of
        // milliseconds in string form.
        const val DETECTION_TIME_OFFSET_IN_MILLIS = "tapTapTimeOffset"
    }

    /**
     * Converted from milliseconds in params to seconds. It is null when params are not
     * DetectorParams or the field is unset.
     */
    @get:VisibleForTesting
    internal override var initialInactivityTime: Double? =
        (methodTypeData.params as? DetectorParams)?.initialInactivityTimeInMillis?.toSecondsTimestamp()


    internal val detectorName = "TapTapDetector"

    // Handles detection results and errors forwarded from a connected watch
    @VisibleForTesting
    internal var watchMessageListener: MessageClient.OnMessageReceivedListener = MessageClient.OnMessageReceivedListener { messageEvent ->
        val detectorErrorMessage = ParcelMarshaller
            .unmarshall(messageEvent.data, DetectorErrorMessage.CREATOR)

        // Every incoming message is unmarshalled first, and only messages naming this detector are
        // acted on.
        if (detectorErrorMessage.detectorName == detectorName) {
            // Paths other than these two are ignored. A missing error message becomes "Unknown
            // Error", and both branches tag the tracking data with the same fixed pair.
            when (messageEvent.path) {
                "/on-error" ->
                    notifyError(
                        detectorErrorMessage.errorMessage ?: "Unknown Error",
                        Pair("aw_0_awz.wsdk", "1")
                    )
                "/did-detect" -> notifyDetected(Pair("aw_0_awz.wsdk", "1"))
            }
        }
    }

    init {
        tapTapAlgorithm.listener = WeakReference(this)
    }

    override fun start() {
        // Registration is skipped when no application context is set. The lambda runs
        // asynchronously, so it is not ordered against tapTapAlgorithm.start().
        AppContextHolder.applicationContext?.let { Wearable.getMessageClient(it).addListener(watchMessageListener) }
        GlobalScope.launch { StartDetectorLambda(this@TapTapDetector)() }
        tapTapAlgorithm.start()
    }

    override fun stop() {
        AppContextHolder.applicationContext?.let { Wearable.getMessageClient(it).removeListener(watchMessageListener) }
        GlobalScope.launch { StopDetectorLambda(this@TapTapDetector)() }
        tapTapAlgorithm.stop()
    }

    override fun pause() {
        // Pausing drops the watch listener, so watch results that arrive while paused are lost
        // until resume adds it back.
        AppContextHolder.applicationContext?.let { Wearable.getMessageClient(it).removeListener(watchMessageListener) }
        GlobalScope.launch { PauseDetectorLambda(this@TapTapDetector)() }
        tapTapAlgorithm.pause()
    }

    override fun resume() {
        AppContextHolder.applicationContext?.let { Wearable.getMessageClient(it).addListener(watchMessageListener) }
        GlobalScope.launch { ResumeDetectorLambda(this@TapTapDetector)() }
        tapTapAlgorithm.resume()
    }

    @VisibleForTesting
    fun notifyDetected(detectionMethodPair: Pair<String, String>?) {
        // It vibrates unless params are TapTapParams with vibrate false. Params of any other type,
        // or none, still vibrate.
        val detectorParams = (methodTypeData.params as? TapTapParams)

        if(detectorParams == null || detectorParams.vibrate) {
            vibrateOnce()
        }

        listener?.get()?.didDetect(this, ACTION_ID)

        // Elapsed seconds times 1000 are truncated, so 2.5345 s becomes "2534".
        val callbackData = mutableMapOf(
            DETECTION_TIME_OFFSET_IN_MILLIS to (startTimeLogic.getElapsedTime()*1000).toLong().toString()
        ).apply {
            // Watch detections add their pair here. Algorithm detections pass null, so the map
            // holds only the time offset.
            detectionMethodPair?.let { put(it.first, it.second) }
        }

        listener?.get()?.detectionTrackingEvents(
            this,
            AdEvent.DETECTED,
            callbackData
        )
        // A detection ends the run: the watch listener is removed and the algorithm stopped before
        // the flags are reset.
        stop()
        resetFlags()
    }

    @VisibleForTesting
    fun notifyError(errorString: String, detectionMethodPair: Pair<String, String>?) {
        // The tracking data is null when no pair is given. Unlike a detection, an error does not
        // call stop.
        val callbackData = detectionMethodPair?.let { mutableMapOf(it) }
        listener?.get()?.didFail(this, Error(errorString))
        listener?.get()?.detectionTrackingEvents(
            this,
            AdEvent.ERROR,
            callbackData
        )
        resetFlags()
    }

    override fun onCleanup(detectorAlgorithm: DetectorAlgorithm) {
        AppContextHolder.applicationContext?.let { Wearable.getMessageClient(it).removeListener(watchMessageListener) }
        // The watch listener is removed before the base cleanUp runs.
        cleanUp()
    }

    override fun onDetected(detectorAlgorithm: DetectorAlgorithm, detectionMethods: List<String>?) {
        // The detectionMethods list is ignored, and no pair is attached.
        notifyDetected(null)
    }

    override fun onError(detectorAlgorithm: DetectorAlgorithm, error: Any) {
        (error as? String)?.let { errorString ->
            notifyError(errorString, null)
        }
    }

    /**
     * These lifecycle callbacks are logged only when the listener is a DetectionSession. Otherwise
     * they do nothing.
     */
    override fun onPause(detectorAlgorithm: DetectorAlgorithm) {
        (listener?.get() as? DetectionSession)?.logDidPause()
    }

    override fun onResume(detectorAlgorithm: DetectorAlgorithm) {
        (listener?.get() as? DetectionSession)?.logDidResume()
    }

    override fun onStart(detectorAlgorithm: DetectorAlgorithm) {
        (listener?.get() as? DetectionSession)?.logDidStart()
    }

    override fun onStop(detectorAlgorithm: DetectorAlgorithm) {
        (listener?.get() as? DetectionSession)?.logDidStop()
    }
}
