/*
 * Holds the data of one ad lifecycle event. The mapper in this package turns it into a protobuf
 * message and writes only the fields that are set.
 */
package mercury.event

import com.obleno.mercury.eventtype.EventType

/**
 * Most fields are nullable vars, so they can be filled in after creation. The event, adPlayerName,
 * createdTimeInMs and rewardTokenId are fixed when the object is built.
 */
internal data class AdLifecycleEvent(
    val createdTimeInMs: Long,
    var background: Boolean,
    var adServer: String?,
    var lineId: String?,
    var creativeId: String?,
    var networkType: String?,
    var adType: String?,
    var triggerAction: String?,
    val event: EventType,
    var secondaryEvent: String?,
    var breakMaxAds: Int?,
    var correlationId: String?,
    var transactionId: String?,
    var meta: Map<String, String>?,
    var publisherAppBundle: String?,
    val adPlayerName: String,
    var assetWidth: Int?,
    var assetHeight: Int?,
    var skipOffset: Int?,
    var podMaxDuration: Long?,
    var podSequence: Int?,
    var podAdResponseCount: Int?,
    var volume: Float?,
    val rewardTokenId: String?,
)
