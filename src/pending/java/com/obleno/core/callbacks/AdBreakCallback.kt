/*
 * Reacts to ad metadata from the stream. A break with a positive duration is reported to the
 * player and recorded as its serverUrl. When companions are enabled, it also triggers a companion
 * request. Consent and listener id are read from the player's latest stream URI, or from SDK-wide
 * consent and the cached advertising id when no URI exists. The request result goes to
 * CompanionDetectedCallback, which passes any banner HTML back to this same player.
 */
package com.obleno.core.callbacks

import metadata.AdMetadata
import ads.companion.CompanionStreamManager
import ad.module.AdBaseManagerForModules
import com.ad.core.AdvertisementSettings
import com.obleno.core.identity.AdRequestKey
import sdk.SdkEvents

class AdBreakCallback(private val player: CompanionStreamManager, private val timeOffset: Long) :
    (AdMetadata) -> Unit {

    override fun invoke(adInfo: AdMetadata) {

        // Metadata with zero or negative duration is ignored, so nothing is marked, reported or
        // requested for it.
        if (adInfo.duration > 0.0) {

            // Marking is skipped when breakId is null, even with companions enabled.
            if (adInfo.companionEnabled)
                adInfo.breakId?.let { player.markCompanionOnAd(it) }

            // The constructor's timeOffset is forwarded unchanged with every break.
            player.adBreakDetected(adInfo.startTime, adInfo.breakId, adInfo.duration, timeOffset)

            // This is overwritten on every qualifying break, including with null when the break
            // has no id.
            player.serverUrl = adInfo.breakId

            // Look for companion info
            if (adInfo.companionEnabled) {
                // If a latest URI exists, its values are used even when parameters are missing: a
                // missing GDPR parameter gives null, while a missing listener id gives an empty
                // string.
                val (gdprConsent, listenerId) =
                    player.latestUri
                        ?.let { uri ->
                            uri.getQueryParameter(AdRequestKey.GDPR.rawValue) to
                                    (uri.getQueryParameter(AdRequestKey.LISTENER_ID.rawValue)
                                        ?: "")
                        }
                        ?: (SdkEvents.gdprConsent.stringValue() to AdvertisementSettings.cachedAdvertising.id)


                // A blank zone on the ad falls back to the configured companion zone
                val companionZone = adInfo.companionZone?.takeIf { it.isNotBlank() }
                    ?: SdkEvents.afrConfig?.companionZone
                // Both values are required; if either is null, the missing zone is logged, even
                // when only the companion id is absent.
                if (companionZone != null &&
                    adInfo.companionId != null
                ) {

                    player.requestCompanion(
                        companionZone,
                        adInfo.companionId!!,
                        listenerId,
                        gdprConsent,
                        adInfo.breakId,
                        CompanionDetectedCallback(adInfo, player)
                    )
                } else {
                    player.logMissingCompanionZone(
                        adInfo.breakId,
                        player.currentAdBaseManager as? AdBaseManagerForModules
                    )
                }
            }

        }
    }
}
