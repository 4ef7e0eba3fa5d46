/*
 * Builds a PrivacyRegulationsModel from one of two sources: the live consent state held by
 * SdkEvents, or a received PrivacyRegulations protobuf message.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.PrivacyRegulationsModel
import com.obleno.datacollector.internal.proto.messages.Common.PrivacyRegulations
import app.core2.SdkEvents

class PrivacyRegulationsMapper {

    fun instanceFromOblenoCoreManager(): PrivacyRegulationsModel {
        val events = SdkEvents
        // GPP consent can come back null, so it is replaced by an empty string and this path never
        // stores null for it, unlike the proto path below.
        val gpp = events.getGppConsent()

        return PrivacyRegulationsModel(
            gdprConsent = events.getGdprConsent().rawValue,
            ccpaConsent = events.getCcpaConfig().stringValue(),
            gppConsent = gpp ?: "",
            gpcConsent = events.getGpcConsent()
        )
    }

    /**
     * Each consent field is null when its has-check fails, so a value missing from the message is
     * not confused with a default one.
     */
    fun instanceFromProtoStructure(privacyRegulations: PrivacyRegulations): PrivacyRegulationsModel {

        return PrivacyRegulationsModel(
            gdprConsent = if (privacyRegulations.hasGDPRConsentValue()) privacyRegulations.gdprConsentValue else null,
            ccpaConsent = if (privacyRegulations.hasCCPAConsentValue()) privacyRegulations.ccpaConsentValue else null,
            gppConsent = if (privacyRegulations.hasGPPConsentValue()) privacyRegulations.gppConsentValue else null,
            gpcConsent = if (privacyRegulations.hasGPCConsentValue()) privacyRegulations.gpcConsentValue else null
        )
    }
}
