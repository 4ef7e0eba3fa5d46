/*
 * Holds one tracking entry's value, event name and offset text together with its source XML. The
 * event text is matched to EventType through each constant's string form. The offset text is
 * parsed into a typed Offset that records whether it was read as a duration or as a percent.
 */
package com.ad.core.adFetcher.model

import app.util2.parseToDurationInDouble
import app.util2.parseToPercentInDouble
import ad.vast.model.XmlHolder

/**
 * <Tracking>
 */
data class Tracking @JvmOverloads constructor(
        var value: String = "",
        var event: String? = null,
        var offset: String? = null,
        override var xmlString: String? = null) : XmlHolder {

    enum class MetricType(val rawValue: String) {
        LINEAR_AD_METRIC("linear"), NONLINEAR_AD_METRIC("nonLinear"), COMPANION_AD_METRIC("companion")
    }

    /**
     * Keeps the parsed number together with its kind; the helper that produced it decides what
     * unit value is in.
     */
    sealed class Offset(var value: Double) {
        class DurationOffset(value: Double) : Offset(value)
        class PercentOffset(value: Double) : Offset(value)
    }

    enum class EventType {
        UNKNOWN, MUTE, UNMUTE, PAUSE, RESUME, REWIND, SKIP, PLAYER_EXPAND, PLAYER_COLLAPSE, NOT_USED,
        LOADED, START, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE, COMPLETE, PROGRESS,
        CLOSE_LINEAR,
        CREATIVE_VIEW,
        ACCEPT_INVITATION, AD_EXPAND, AD_COLLAPSE, MINIMIZE, CLOSE, OVERLAY_VIEW_DURATION, OTHER_AD_INTERACTION;

        /**
         * Gives the camel-case name that eventType() compares against the event text.
         */
        fun toStringValue(): String {
            return when (this) {
                UNKNOWN -> "unknown"
                MUTE -> "mute"
                UNMUTE -> "unmute"
                PAUSE -> "pause"
                RESUME -> "resume"
                REWIND -> "rewind"
                SKIP -> "skip"
                PLAYER_EXPAND -> "playerExpand"
                PLAYER_COLLAPSE -> "playerCollapse"
                NOT_USED -> "notUsed"
                LOADED -> "loaded"
                START -> "start"
                FIRST_QUARTILE -> "firstQuartile"
                MIDPOINT -> "midpoint"
                THIRD_QUARTILE -> "thirdQuartile"
                COMPLETE -> "complete"
                PROGRESS -> "progress"
                CLOSE_LINEAR -> "closeLinear"
                CREATIVE_VIEW -> "creativeView"
                ACCEPT_INVITATION -> "acceptInvitation"
                AD_EXPAND -> "adExpand"
                AD_COLLAPSE -> "adCollapse"
                MINIMIZE -> "minimize"
                CLOSE -> "close"
                OVERLAY_VIEW_DURATION -> "overlayViewDuration"
                OTHER_AD_INTERACTION -> "otherAdInteraction"
            }
        }
    }

    fun eventType(): EventType? {
        val strValue = event ?: return null

        for (type in EventType.values()) {
            // Case is ignored but the text is not trimmed, so "Start" matches START while " start"
            // returns null.
            if (type.toStringValue().equals(strValue, ignoreCase = true)) {
                return type
            }
        }

        return null
    }

    fun offsetType(): Offset? {
        val value = offset ?: return null

        // Duration parsing is tried first, so text that both helpers accept becomes a
        // DurationOffset, and percent is only the fallback.
        value.parseToDurationInDouble()?.let {
            return Offset.DurationOffset(it)
        }

        value.parseToPercentInDouble()?.let {
            return Offset.PercentOffset(it)
        }

        // Reached when the offset text is present but neither helper can parse it.
        return null
    }
}
