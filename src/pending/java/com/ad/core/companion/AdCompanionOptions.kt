package com.ad.core.companion

/**
 * Both values are vars with defaults, so AdCompanionOptions() gives 0.0 seconds and
 * FIRST_RESOURCE_AVAILABLE, and either can be changed later.
 */
public class AdCompanionOptions(
    /**
     * Extra time in seconds an ad's companions of a VPAID ad must be displayed
     * for when the VPAID creative notifies the SDK that its internal assets have finished playing.
     * `0.0` by default.
     */
    public var extraExposureTime: Double = 0.0,
    /**If the creative delivers companions of different types, we can specify which one to prioritize
     * `AdCompanionResourceType.FIRST_RESOURCE_AVAILABLE` by default.
     */
     public var preferredResourceType: AdCompanionResourceType = AdCompanionResourceType.FIRST_RESOURCE_AVAILABLE
) {
    override fun toString(): String {
        return "AdCompanionOptions (extraExposureTime = $extraExposureTime)"
    }
}
