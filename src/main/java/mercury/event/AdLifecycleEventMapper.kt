/*
 * Converts an ad lifecycle event into its protobuf message. The event name, player name and
 * background flag are always set. Every nullable field is copied only when it is non-null, so
 * absent values keep the builder's defaults.
 */
package mercury.event

import com.obleno.mercury.events.proto.SxmpPaxBeta1MediaAdLifecycleEvent

/**
 * Each apply block calls a setter only for a non-null value, because protobuf builder setters
 * reject null. For example, a null lineId leaves lineId unset in the built message. Meta entries
 * are added through putAllMeta on a fresh builder.
 */
internal fun AdLifecycleEvent.toProto(): SxmpPaxBeta1MediaAdLifecycleEvent =
    SxmpPaxBeta1MediaAdLifecycleEvent
        .newBuilder()
        .setEvent(event.toLowerCaseName())
        .setAdPlayerName(adPlayerName)
        .setBackground(background)
        .apply { publisherAppBundle?.let { setPublisherAppBundle(it) } }
        .apply { correlationId?.let { setCorrelationId(it) } }
        .apply { creativeId?.let { setCreativeId(it) } }
        .apply { lineId?.let { setLineId(it) } }
        .apply { adType?.let { setAdType(it) } }
        .apply { secondaryEvent?.let { setSecondaryEvent(it) } }
        .apply { adServer?.let { setAdServer(it) } }
        .apply { triggerAction?.let { setTriggerAction(it) } }
        .apply { transactionId?.let { setTransactionId(it) } }
        .apply { skipOffset?.let { setSkipOffset(it) } }
        .apply { podMaxDuration?.let { setPodMaxDuration(it) } }
        .apply { podSequence?.let { setPodSequence(it) } }
        .apply { podAdResponseCount?.let { setPodAdResponseCount(it) } }
        .apply { networkType?.let { setNetworkType(it) } }
        .apply { meta?.let { putAllMeta(it) } }
        .apply { breakMaxAds?.let { setBreakMaxAds(it) } }
        .apply { assetWidth?.let { setAssetWidth(it) } }
        .apply { assetHeight?.let { setAssetHeight(it) } }
        .build()
