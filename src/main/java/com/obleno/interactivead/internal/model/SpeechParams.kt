package com.obleno.interactivead.internal.model

/**
 * Parameters of the speech method: the keyword forms (or more keywords, each with its own action)
 * to listen for, the recognition language, where the silence to listen in starts and how long it lasts, in
 * milliseconds. A negative extendableTimeInMillis extends as long as allowed.
 */
class SpeechParams(
    val triggerKeyword: List<String>?,
    val multipleKeywords: List<MultipleKeyWordParams>?,
    val language: String?,
    val silenceStartPosition: Long?,
    val silenceDuration: Long?,
    val variableListening: Boolean?,
    override val extendableTimeInMillis: Long,
    override val initialInactivityTimeInMillis: Long?,
    val vibrate: Boolean?,
    val isExtendedAd: Boolean?
) : DetectorParams(initialInactivityTimeInMillis, extendableTimeInMillis)
