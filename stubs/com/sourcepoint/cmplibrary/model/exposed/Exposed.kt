// Stand-in for the Sourcepoint CMP library's exposed consent and config models, not served.
package com.sourcepoint.cmplibrary.model.exposed

import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.MessageLanguage

data class SpConfig(
    val accountId: Int,
    val propertyName: String,
    val campaigns: List<CampaignType>,
    val messageLanguage: MessageLanguage
)

data class GDPRPurposeGrants(
    val granted: Boolean = false,
    val purposeGrants: Map<String, Boolean> = emptyMap()
)

data class GDPRConsent(
    val euconsent: String = "",
    val grants: Map<String, GDPRPurposeGrants> = emptyMap()
)

data class SPGDPRConsent(val consent: GDPRConsent = GDPRConsent())

/** consents of the user: without a message answered, no grant and an empty consent string */
data class SPConsents(val gdpr: SPGDPRConsent? = SPGDPRConsent())
