// Stand-in for the Sourcepoint CMP library's models (consent action, message language, privacy
// manager tab), not served.
package com.sourcepoint.cmplibrary.model

import com.sourcepoint.cmplibrary.exception.CampaignType

enum class ActionType { ACCEPT_ALL, REJECT_ALL, SHOW_OPTIONS, SAVE_AND_EXIT, MSG_CANCEL, PM_DISMISS }

data class ConsentAction(
    val actionType: ActionType,
    val campaignType: CampaignType,
    val pubData: Map<String, Any?> = emptyMap()
)

enum class MessageLanguage(val value: String) { ENGLISH("EN") }

enum class PMTab(val key: String?) { DEFAULT(null), PURPOSES("purposes"), VENDORS("vendors"), FEATURES("features") }
