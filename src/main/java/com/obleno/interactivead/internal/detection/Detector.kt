package com.obleno.interactivead.internal.detection

/** A way an interactive ad listens for the listener's answer. */
interface Detector {

    /**
     * Each value is the string form of a detection method id in an ad's interactive events, as
     * Action.ActionId is for actions.
     */
    enum class DetectionId(val value: String) {
        SHAKE("shake"),
        SPEECH("speech"),
        TAP_TAP("tapTap"),
        IN_APP_NOTIFICATION("in-app-notification")
    }
}
