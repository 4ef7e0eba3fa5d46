// Stand-in for the Sourcepoint CMP library's campaign types, not served.
package com.sourcepoint.cmplibrary.exception

enum class CampaignType { GDPR, CCPA }
