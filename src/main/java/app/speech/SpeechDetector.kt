/*
 * Runs speech-keyword detection on the phone and mirrors start, stop, pause and resume to a paired
 * wearable through the Wearable MessageClient. Recognized text from the phone comes in through
 * onDetected, and text from the watch comes in through handleMessage; both go to matchKeywords.
 * matchKeywords compares the text against the trigger keywords built in init and reports a
 * detection, a non-detection or an error to the weakly held listener. The outcome fields for phone
 * and watch let reportOutcome combine both sides before it reports. hasReported keeps each result
 * from being reported more than once.
 */
package app.speech

import com.obleno.common.log.LogType
import com.obleno.interactivead.detector3.RecognitionOutcome as DetectionOutcome
import com.obleno.interactivead.internal.model.MethodTypeData
import com.obleno.interactivead.internal.model.SpeechParams
import com.obleno.interactivead.event.AdEvent as DetectionEvent
import detection.BaseDetector
import app.sdk.core.AppContextHolder
import logging.SdkLogger
import app.interactive.detector.DetectionSession as DetectorManager
import interactivity.BackgroundActionRegistry
import speech.detector.SpeechDetectorInfo
import app.speech3.SpeechController
import callbacks.DetectorCallbacks
import algorithm.DetectorAlgorithm
import app.support.ParcelMarshaller as ParcelUnmarshaller
import app.util2.clampedBetween
import app.util2.toMillisecondsTimestamp
import app.util2.toSecondsTimestamp
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import com.obleno.interactivead.detector3.SendPauseMessage
import com.obleno.interactivead.detector3.SendResumeMessage
import com.obleno.interactivead.detector3.SendStartMessage
import com.obleno.interactivead.detector3.SendStopMessage
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Acts as the BaseDetector driven by the session and as the DetectorCallbacks target of its own
 * SpeechController, which holds it through a WeakReference.
 */
internal class SpeechDetector(override val methodTypeData: MethodTypeData) : BaseDetector(), DetectorCallbacks {

    internal val detectorName = "SpeechDetector"

    /**
     * Used only when params are not SpeechParams, so the extendable time added to the duration is
     * then zero milliseconds.
     */
    internal override var defaultExtendableTime = 0.0

    /**
     * Set by the first result that gets reported; reportError, reportNotDetected and the detection
     * branch of matchKeywords return early or skip reporting once it is true.
     */
    internal var hasReported = false
    internal override var initialInactivityTime: Double? = null
    /**
     * Each side starts as NOT_FINISHED and is later set to a positive, negative, no-speech or
     * error outcome; reportOutcome reads the pair.
     */
    internal var hasDetectedAnythingOnPhone: DetectionOutcome = DetectionOutcome.NOT_FINISHED
    internal var hasDetectedAnythingOnWear: DetectionOutcome = DetectionOutcome.NOT_FINISHED

    /**
     * Maps an action id to its trigger phrases; the single triggerKeyword is stored under
     * ACTION_ID, and multipleKeywords entries use their own ids.
     */
    private val keywordsById =
        mutableMapOf<Int, List<String>>()

    /**
     * Registered in start and removed in onCleanup, so watch messages reach this detector only
     * between those two calls.
     */
    internal var watchMessageListener = MessageClient.OnMessageReceivedListener { messageEvent ->
        handleMessage(this, messageEvent)
    }

    internal val language: String
    internal var duration: Long
    /**
     * Non-null only in variable-listening mode, where it takes the params' silenceDuration.
     */
    internal val silenceDurationToStop: Long?
    internal val variableListeningTime: Boolean

    internal val speechAlgorithm: SpeechController

    init {
        // A SpeechParams silenceStartPosition takes priority over the generic
        // initialInactivityTimeInMillis; both are converted to seconds.
        val silenceStartPosition =
            (methodTypeData.params as? SpeechParams)?.silenceStartPosition
        initialInactivityTime =
            if (methodTypeData.params is SpeechParams && silenceStartPosition != null) {
                silenceStartPosition.toSecondsTimestamp()
            } else {
                methodTypeData.params?.let {
                    it.initialInactivityTimeInMillis?.toSecondsTimestamp()
                }
            }


        // Turns locale tags into the hyphen form, for example "en_GB" becomes "en-GB"; it defaults
        // to "en-US".
        language = (methodTypeData.params as? SpeechParams)?.language?.replace("_", "-") ?: "en-US"

        val extendableTime = if (methodTypeData.params is SpeechParams) {
            // A negative extendable time is treated as one hour (3600000 ms).
            if (methodTypeData.params.extendableTimeInMillis < 0) {
                3600000L
            } else {
                methodTypeData.params.extendableTimeInMillis
            }
        } else {
            defaultExtendableTime.toMillisecondsTimestamp()
        }

        variableListeningTime = (methodTypeData.params as? SpeechParams)?.variableListening ?: false

        // In variable mode the mic window comes from the global maxMicOpen config instead of the
        // silence duration.
        if (variableListeningTime) {
            detectDuration = BackgroundActionRegistry.configInteractiveAd.maxMicOpen
            duration =
                BackgroundActionRegistry.configInteractiveAd.maxMicOpen.toMillisecondsTimestamp()
            silenceDurationToStop =
                (methodTypeData.params as? SpeechParams)?.silenceDuration
        } else {
            // Without a silenceDuration the base duration is one hour.
            duration = (methodTypeData.params as? SpeechParams)?.silenceDuration ?: 3600000L
            silenceDurationToStop = null
        }

        // Example: a base of 3600000 ms plus an extendable time of 5000 ms gives 3605000 ms, which
        // is clamped down to DURATION_MAX (3600000 ms).
        duration = (duration + extendableTime).clampedBetween(DURATION_MIN, DURATION_MAX)

        speechAlgorithm = SpeechController(
            context = AppContextHolder.applicationContext,
            language = language,
            totalDuration = duration,
            startTimestamp = null,
            listening = false,
            stopped = false,
        )

        // Held weakly, so the controller does not keep this detector alive.
        speechAlgorithm.listener = WeakReference(this)

        (methodTypeData.params as? SpeechParams)?.triggerKeyword?.let {
            // This is written before multipleKeywords, so a multipleKeywords entry with id 0
            // replaces the trigger keyword.
            keywordsById[ACTION_ID] = it
        }
        (methodTypeData.params as? SpeechParams)?.multipleKeywords?.forEach { keywordAndId ->
            keywordsById[keywordAndId.id] = keywordAndId.triggerKeyword
        }
    }

    override fun onDetected(detectorAlgorithm: DetectorAlgorithm, result: List<String>?) {
        matchKeywords(keywords = result, onPhone = true)
    }

    override fun onError(detectorAlgorithm: DetectorAlgorithm, error: Any) {
        // A non-Int error becomes -1, which falls into the generic ERROR path and is reported as
        // "Unknown error".
        val value = (error as? Int) ?: -1
        // 6 and 7 are the recognizer's "no speech" error codes
        if (listOf(6, 7).contains(value)) {
            hasDetectedAnythingOnPhone = DetectionOutcome.NO_SPEECH
            reportOutcome()
        } else {
            hasDetectedAnythingOnPhone = DetectionOutcome.ERROR
            reportError(value, null)
        }
    }

    override fun onStart(detectorAlgorithm: DetectorAlgorithm) {
        // These lifecycle callbacks cast the listener to DetectorManager, so the listener must be
        // a DetectionSession.
        listener?.get()?.let { (it as DetectorManager).logDidStart() }
    }

    override fun onStop(detectorAlgorithm: DetectorAlgorithm) {
        listener?.get()?.let { (it as DetectorManager).logDidStop() }
    }

    override fun onPause(detectorAlgorithm: DetectorAlgorithm) {
        listener?.get()?.let { (it as DetectorManager).logDidPause() }
    }

    override fun onResume(detectorAlgorithm: DetectorAlgorithm) {
        listener?.get()?.let { (it as DetectorManager).logDidResume() }
    }


    override fun start() {
        AppContextHolder.applicationContext?.let {
            // The watch listener is attached before the start message is sent, so replies from the
            // watch are not missed.
            Wearable.getMessageClient(it).addListener(watchMessageListener)
        }
        // The watch message is sent from GlobalScope, while the recognizer is driven on the main
        // dispatcher, since Android's speech recognizer expects the main thread.
        GlobalScope.launch {
            SendStartMessage(this@SpeechDetector)()
        }
        CoroutineScope(Dispatchers.Main).launch { speechAlgorithm.start() }
    }

    override fun stop() {
        GlobalScope.launch { SendStopMessage(this@SpeechDetector)() }
        CoroutineScope(Dispatchers.Main).launch { speechAlgorithm.stop() }
    }

    override fun pause() {
        GlobalScope.launch { SendPauseMessage(this@SpeechDetector)() }
        CoroutineScope(Dispatchers.Main).launch { speechAlgorithm.pause() }
    }

    override fun resume() {
        GlobalScope.launch { SendResumeMessage(this@SpeechDetector)() }
        CoroutineScope(Dispatchers.Main).launch { speechAlgorithm.resume() }
    }

    /**
     * Removes the watch listener that start registered before the shared cleanup runs.
     */
    override fun onCleanup(detectorAlgorithm: DetectorAlgorithm) {
        AppContextHolder.applicationContext?.let {
            Wearable.getMessageClient(it).removeListener(watchMessageListener)
        }
        cleanUp()
    }

    internal fun reportError(
        errorCode: Int,
        networkDetectionName: Pair<String, String>?
    ) {
        // Only a report that has already happened blocks this; reportError does not set
        // hasReported, so its callers set it.
        if (hasReported) {
            return
        }

        // Codes 6 and 7 map to NO_SPEECH, and every other code maps to ERROR.
        val outcome =
            if (listOf(6, 7).contains(errorCode)) DetectionEvent.NO_SPEECH else DetectionEvent.ERROR

        val networkTrackingEvents = networkDetectionName?.let { mutableMapOf(it) }
        val speechRecognizerError = if (errorCode == -1) {
            "Unknown error"
        } else {
            "SpeechRecognizer error number $errorCode"
        }
        // The listener first gets didFail, then the tracking event with the optional network pair.
        listener?.get()?.didFail(this, Error(speechRecognizerError))
        listener?.get()?.let { it.detectionTrackingEvents(this, outcome, networkTrackingEvents) }
        resetFlags()
    }

    internal fun reportOutcome() {
        // When watches are connected, a non-detection is reported only for the listed phone/watch
        // combinations; if either side is still NOT_FINISHED, nothing is reported yet.
        val wearables = connectedWearables

        if (wearables != null && wearables.isNotEmpty()) {

            if (hasDetectedAnythingOnPhone == DetectionOutcome.NEGATIVE_OUTCOME && hasDetectedAnythingOnWear == DetectionOutcome.NEGATIVE_OUTCOME) {
                reportNotDetected(null)
            }

            if (hasDetectedAnythingOnPhone == DetectionOutcome.NEGATIVE_OUTCOME && hasDetectedAnythingOnWear == DetectionOutcome.NO_SPEECH) {
                reportNotDetected(null)
            }

            // The pair is tagged as a watch result only when the phone heard no speech but the
            // watch heard speech that did not match.
            if (hasDetectedAnythingOnPhone == DetectionOutcome.NO_SPEECH && hasDetectedAnythingOnWear == DetectionOutcome.NEGATIVE_OUTCOME) {
                reportNotDetected(Pair("aw_0_awz.wsdk", "1"))
            }

            // When both sides heard no speech, two no-speech errors are sent, one untagged and one
            // with the watch pair.
            if (hasDetectedAnythingOnPhone == DetectionOutcome.NO_SPEECH && hasDetectedAnythingOnWear == DetectionOutcome.NO_SPEECH && !hasReported) {
                reportError(6, null)
                reportError(6, Pair("aw_0_awz.wsdk", "1"))
                hasReported = true
            }
        } else {
            // Without watches, only the phone outcome decides.
            if (hasDetectedAnythingOnPhone == DetectionOutcome.NEGATIVE_OUTCOME) {
                reportNotDetected(null)
            }

            if (hasDetectedAnythingOnPhone == DetectionOutcome.NO_SPEECH && !hasReported) {
                reportError(6, null)
                hasReported = true
            }
        }
    }

    internal fun reportNotDetected(networkDetectionName: Pair<String, String>?) {
        if (hasReported) {
            return
        }
        // Set before the listener is notified, so a re-entrant call returns early.
        hasReported = true

        listener?.get()?.let {
            val manager = it as DetectorManager
            // A non-detection also tells the session to skip the ad.
            manager.skipAdForVoiceListening()
            manager.logDidNotDetect()
        }

        val networkTrackingEvents = networkDetectionName?.let { mutableMapOf(it) }

        listener?.get()?.let { it.detectionTrackingEvents(this, DetectionEvent.NOT_DETECTED, networkTrackingEvents) }
        resetFlags()
    }

    /**
     * The match is a case-insensitive substring test, and the first match wins: recognized strings
     * are checked in order, and for each one the map is walked in insertion order. Example: the
     * result "Show me more please" with the trigger "more" matches.
     */
    internal fun matchKeywords(keywords: List<String>?, onPhone: Boolean = true, networkDetectionName: Pair<String, String>? = null) {
        SdkLogger.log(LogType.d,"SpeechDetector","keywords $keywordsById")
        var matchingKeyword: String? = null
        var matchingActionId: Int? = null

        if (keywords != null) {
            for (keyword in keywords) {
                for ((actionId, triggerKeywords) in keywordsById) {
                    for (triggerKeyword in triggerKeywords) {
                        if (keyword.contains(triggerKeyword, ignoreCase = true)) {
                            matchingKeyword = triggerKeyword
                            matchingActionId = actionId
                            // These breaks leave all three loops as soon as one phrase matches.
                            break
                        }
                    }
                    if (matchingKeyword != null) break
                }
                if (matchingKeyword != null) break
            }
        }

        if (matchingKeyword != null && matchingActionId != null) {
            if (onPhone) {
                hasDetectedAnythingOnPhone = DetectionOutcome.POSITIVE_OUTCOME
            } else {
                hasDetectedAnythingOnWear = DetectionOutcome.POSITIVE_OUTCOME
            }

            val actionId = matchingActionId

            // A later match from the other device still updates its outcome but is not reported
            // again.
            if (!hasReported) {
                hasReported = true
                // Vibration happens unless params explicitly set vibrate to false; missing params
                // or a null vibrate value still vibrate.
                if ((methodTypeData.params as? SpeechParams)?.vibrate != false) {
                    vibrateOnce()
                }
                listener?.get()?.let { it.didDetect(  this, actionId) }
                val map =
                    mutableMapOf(DETECTION_KEYWORD to matchingKeyword)
                networkDetectionName?.let {
                    map[it.first] = it.second
                }
                listener?.get()?.let {
                    it.detectionTrackingEvents(
                        this, DetectionEvent.DETECTED,
                        map,
                        actionId
                    )
                }
                resetFlags()
            }
        } else {
            // A miss records a negative outcome for that side, and reportOutcome then decides
            // whether enough is known to report.
            if (onPhone) {
                hasDetectedAnythingOnPhone = DetectionOutcome.NEGATIVE_OUTCOME
            } else {
                hasDetectedAnythingOnWear = DetectionOutcome.NEGATIVE_OUTCOME
            }

            reportOutcome()
        }
    }

    companion object {
        const val ACTION_ID = 0

        const val DETECTION_KEYWORD = "aw_0_awz.triggerKeyword"

        const val DURATION_MIN = 0L
        /**
         * One hour in milliseconds, the upper bound for the listening duration.
         */
        const val DURATION_MAX = 3600 * 1000L

        /**
         * Decodes a SpeechDetectorInfo parcel from the watch and acts only on the paths
         * "/on-error" and "/did-detect"; any other path is ignored.
         */
        private fun handleMessage(detector: SpeechDetector, messageEvent: MessageEvent) {
            val message = ParcelUnmarshaller.unmarshall(messageEvent.data, SpeechDetectorInfo.CREATOR)
            // Messages meant for a detector with a different name are dropped.
            if (message.detectorName == detector.detectorName) {
                when(messageEvent.path) {
                    "/on-error" -> {
                        // Watch error codes follow the same no-speech rule as onError, but the
                        // errors are tagged with the watch pair.
                        if (listOf(6, 7).contains(message.errorMessage)) {
                            detector.hasDetectedAnythingOnWear = DetectionOutcome.NO_SPEECH
                            detector.reportOutcome()
                        } else {
                            detector.hasDetectedAnythingOnWear = DetectionOutcome.ERROR
                            detector.reportError(
                                message.errorMessage,
                                Pair("aw_0_awz.wsdk", "1")
                            )
                        }
                    }
                    "/did-detect" -> {
                        detector.matchKeywords(message.speechStringList, onPhone = false, Pair("aw_0_awz.wsdk", "1"))
                    }
                }
            }
        }
    }
}
