/*
 * Holds the values for filling VAST macros; every field is nullable and defaults to null.
 * updateContext merges another context into this one field by field. Partial contexts can
 * therefore be layered, and the later one wins wherever it has a value. As a data class it also
 * provides equals and copy over all fields.
 */
package com.ad.core.macro

import com.ad.core.adFetcher.model.Ad
import com.obleno.common.macro.PlayerCapabilities
import com.obleno.common.macro.PlayerState
import com.obleno.common.macro.VASTErrorCode
import java.util.Date

/**
 * The values the VAST macros of a URL are replaced with, in the order of the macro list. A null
 * value leaves the macro to its default when the URL is expanded.
 */
data class MacroContext @JvmOverloads constructor(
    var timestamp: Date? = null,
    var cacheBusting: Int? = null,
    var contentPlayHead: Double? = null,
    var mediaPlayHead: Double? = null,
    var breakPosition: BreakPosition? = null,
    var blockedAdCategories: List<String>? = null,
    var adCount: Int? = null,
    var transactionId: String? = null,
    var adType: Ad.AdType? = null,
    var ifa: String? = null,
    var ifaType: String? = null,
    var clientUA: String? = null,
    var deviceUA: String? = null,
    var serverSide: ServerSide? = null,
    var appBundle: String? = null,
    var storeId: String? = null,
    var vastVersions: List<VASTVersion>? = null,
    var playerCapabilities: List<PlayerCapabilities>? = null,
    var playerState: List<PlayerState>? = null,
    var adPlayHead: Double? = null,
    var assetUri: String? = null,
    var adServingId: String? = null,
    var errorCode: VASTErrorCode? = null,
    var limitAdTracking: Boolean? = null,
) {
    /**
     * Takes every value that [other] has set; the values it leaves null stay as they are.
     */
    fun updateContext(other: MacroContext?) {
        // A null argument leaves this context unchanged. Because null values are skipped, this
        // method can never reset a field back to null.
        other ?: return
        // Each field is copied only when it is set. For example, if this context has adCount 2 and
        // other has adCount null and mediaPlayHead 12.5, adCount stays 2 and mediaPlayHead becomes
        // 12.5 after the call.
        other.timestamp?.let { timestamp = it }
        other.cacheBusting?.let { cacheBusting = it }
        other.contentPlayHead?.let { contentPlayHead = it }
        other.mediaPlayHead?.let { mediaPlayHead = it }
        other.breakPosition?.let { breakPosition = it }
        // Lists are assigned by reference, so both contexts then share the same list object.
        other.blockedAdCategories?.let { blockedAdCategories = it }
        other.adCount?.let { adCount = it }
        other.transactionId?.let { transactionId = it }
        other.adType?.let { adType = it }
        other.ifa?.let { ifa = it }
        other.ifaType?.let { ifaType = it }
        other.clientUA?.let { clientUA = it }
        other.deviceUA?.let { deviceUA = it }
        other.serverSide?.let { serverSide = it }
        other.appBundle?.let { appBundle = it }
        other.storeId?.let { storeId = it }
        other.vastVersions?.let { vastVersions = it }
        other.playerCapabilities?.let { playerCapabilities = it }
        other.playerState?.let { playerState = it }
        // The ad play head follows the same rule as the content and media play heads above, so a
        // value of 0.0 still overwrites.
        other.adPlayHead?.let { adPlayHead = it }
        other.assetUri?.let { assetUri = it }
        other.adServingId?.let { adServingId = it }
        other.errorCode?.let { errorCode = it }
        // Booleans follow the same rule: a set false overwrites a true, and only null leaves the
        // current value in place.
        other.limitAdTracking?.let { limitAdTracking = it }
    }
}
