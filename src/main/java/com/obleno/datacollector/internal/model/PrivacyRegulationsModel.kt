/*
 * Moves the four consent values between the header model and the Common.PrivacyRegulations message
 * in both directions. protoStructure writes them out and instanceFromProtoStructure reads them
 * back.
 */
package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Common

/** The consent values (GDPR, CCPA, GPP, GPC) sent with every payload's header. */
data class PrivacyRegulationsModel(
    val gdprConsent: String?,
    val ccpaConsent: String?,
    val gppConsent: String?,
    val gpcConsent: Boolean?
) {
    /**
     * Only non-null values are set. The has-checks in instanceFromProtoStructure see exactly the
     * fields set here, so a round trip keeps null distinct from an empty string or false.
     */
    val protoStructure: Common.PrivacyRegulations
        get() = Common.PrivacyRegulations.newBuilder().also { builder ->
            gdprConsent?.let { builder.setGDPRConsentValue(it) }
            ccpaConsent?.let { builder.setCCPAConsentValue(it) }
            gppConsent?.let { builder.setGPPConsentValue(it) }
            gpcConsent?.let { builder.setGPCConsentValue(it) }
        }.build()

    /**
     * The reverse direction is written inline here, while the other models delegate to a mapper.
     */
    companion object {
        /** Each value the message does not hold stays null, apart from a default such as "" or false. */
        fun instanceFromProtoStructure(privacyRegulations: Common.PrivacyRegulations): PrivacyRegulationsModel =
            PrivacyRegulationsModel(
                gdprConsent = if (privacyRegulations.hasGDPRConsentValue()) privacyRegulations.gdprConsentValue else null,
                ccpaConsent = if (privacyRegulations.hasCCPAConsentValue()) privacyRegulations.ccpaConsentValue else null,
                gppConsent = if (privacyRegulations.hasGPPConsentValue()) privacyRegulations.gppConsentValue else null,
                gpcConsent = if (privacyRegulations.hasGPCConsentValue()) privacyRegulations.gpcConsentValue else null
            )
    }
}
