package telroro

import ad.module.ModuleAd
import com.obleno.datacollector.internal.model.ActivityData
import com.squareup.moshi.JsonClass

/**
 * The polling request: who listens (advertising id and its limit-ad-tracking flag), the motion
 * activities seen since the last poll and, inside an ad break, the ad playing.
 */
@JsonClass(generateAdapter = true)
class ObleNoDataCollectionRequest(
    val advertisingId: String?,
    val isLimitAdTrackingEnabled: Boolean,
    val activityData: List<ActivityData>,
    val currentAd: ModuleAd?
)
