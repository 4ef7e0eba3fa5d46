package com.obleno.interactivead.internal.model

import com.obleno.interactivead.internal.detection.Detector.DetectionId

/**
 * How an interactive ad listens for the listener's answer: the detection method (speech, shake,
 * tap-tap, in-app notification), its parameters, and the notifications and tracking URLs keyed by
 * tracking event.
 */
data class MethodTypeData(
    val id: DetectionId?,
    val params: DetectorParams?,
    val notifications: Map<String, NotificationData>?,
    val trackingEvents: Map<String, List<String>>?
)
