/*
 * Enumerates the companion resource preferences an integrator can set.
 */
package com.ad.core.companion

/**
 * The companion resource an integrator prefers (AdOptions.preferredResourceType): an HTML, an
 * iframe or a static image resource, or whichever the ad offers first.
 */
enum class AdCompanionResourceType {
    FIRST_RESOURCE_AVAILABLE,
    HTML,
    I_FRAME,
    IMAGE
}
