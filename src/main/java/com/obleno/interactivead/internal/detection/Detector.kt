/*
 * Defines the contract between a detection method and the session listening to it. A method
 * reports through a weakly held DetectorListener and is identified in ad data by a DetectionId
 * string.
 */
package com.obleno.interactivead.internal.detection

import com.obleno.interactivead.event.AdEvent
import com.obleno.interactivead.internal.model.MethodTypeData
import java.lang.ref.WeakReference

/** A way an interactive ad listens for the listener's answer. */
interface Detector {

    /**
     * Each value is the string form of a detection method id in an ad's interactive events, as
     * Action.ActionId is for actions.
     */
    enum class DetectionId(val value: String) {
        /**
         * Value strings must match the ad data exactly, including case and hyphens. tapTap and
         * in-app-notification differ from their constant names.
         */
        SHAKE("shake"),
        SPEECH("speech"),
        TAP_TAP("tapTap"),
        IN_APP_NOTIFICATION("in-app-notification")
    }

    /**
     * What a detector tells its session (the ad's detector and its actions): its lifecycle, a
     * detection with the key of the action to run, a failure, and the tracking events to fire.
     */
    interface DetectorListener {
        /**
         * None of these callbacks has a default body, so every listener implements them all. Only
         * detectionTrackingEvents defaults a parameter, actionKey, to null.
         */
        fun didStart(detector: Detector)
        fun didStop(detector: Detector)
        fun didPause(detector: Detector)
        fun didResume(detector: Detector)
        fun didFinish(detector: Detector)
        fun didDetect(detector: Detector, actionKey: Int)
        fun didNotDetect(detector: Detector)
        fun didFail(detector: Detector, error: Error)

        /**
         * Fires the notification and tracking URLs the method keys by [trackingKey], with
         * [optionalParams] as extra query parameters; [actionKey] names the detected action.
         */
        fun detectionTrackingEvents(
            detector: Detector,
            trackingKey: AdEvent,
            optionalParams: Map<String, String>?,
            actionKey: Int? = null,
        )
    }

    /** The detection method of the ad's event: its id, parameters, notifications and tracking URLs. */
    val methodTypeData: MethodTypeData

    /** The session that hears this detector, held weakly. */
    var listener: WeakReference<DetectorListener>?
}
