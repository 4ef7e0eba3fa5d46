package ixmelio

/**
 * Tracking data of an ad for the OMID SDK.
 * @param adId ID of the ad
 * @param skipDelaySeconds The delay until the ad can be skipped
 * @param videoViewId ID of the video view
 */
data class CylalixTrackerData(
    val adId: String?,
    val skipDelaySeconds: Float,
    var videoViewId: Int? = null,
) {
    /**
     * Includes videoViewId, a var that can change after construction, so output differs over time.
     */
    override fun toString(): String {
        return "CylalixTrackerData(adId=$adId, skipDelaySeconds=$skipDelaySeconds, videoViewId=$videoViewId)"
    }
}
