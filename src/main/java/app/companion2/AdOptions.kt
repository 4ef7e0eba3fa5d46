package app.companion2

import com.ad.core.companion.AdCompanionResourceType

/**
Companion rendering options

@property extraExposureTime extra exposure time of the companion. The default value is zero.
@property preferredResourceType the format in which companion resources are preferred.

@see AdCompanionResourceType for possible values.
 */
class AdOptions(
    var extraExposureTime: Double = 0.0,
    var preferredResourceType: AdCompanionResourceType = AdCompanionResourceType.FIRST_RESOURCE_AVAILABLE,
    var optimizeCompanionDisplay: Boolean = true
) {

    /**
     * The output is labelled AdCompanionOptions, not AdOptions. All three fields are var, so this
     * shows their values at call time.
     */
    override fun toString(): String =
        "AdCompanionOptions (extraExposureTime = $extraExposureTime, " +
                "preferredResourceType: $preferredResourceType, " +
                "optimizeCompanionDisplay: $optimizeCompanionDisplay)"
}
