/*
 * Describes one ad as handed to modules: the VAST data chosen for playback (selected creative,
 * media file, companion), its wrappers and tracking, and settings such as asset quality and bit
 * rate. Two derived URL properties read the selected creative's VideoClicks. apparentAdType builds
 * on them to tell video from audio when no inline ad is known.
 */
package ad.module

import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.cache.AssetQuality
import com.ad.core.companion.CompanionResourceType
import ad.vast.model.AdParameters
import ad.vast.model.Advertiser
import ad.vast.model.Companion
import ad.vast.model.Creative
import ad.vast.model.CreativeExtension
import ad.vast.model.VastExtension
import ad.vast.model.Impression
import ad.vast.model.MediaFile
import ad.vast.model.Pricing
import ad.vast.model.Verification
import com.ad.core.adBaseManager.AdData

interface ModuleAd : AdData {
    override val adFormat: AdFormat
    override val adParameters : AdParameters?
    val adParametersString : String?
    override var adType: Ad.AdType
    override val advertiser: Advertiser?
    override val allCompanions: List<Companion>
    val allVastVerifications : List<Verification>
    /**
     * The ClickTracking URLs of the selected creative, then those of every wrapper creative in
     * wrapper order; duplicates are kept, entries without a value dropped.
     */
    val allVideoClickTrackingUrlStrings : List<String>
        get() {
            val clickTrackingURLs = mutableListOf<String>()
            selectedCreativeForMediaUrl?.linear?.videoClicks?.clickTrackingList?.let { list ->
                clickTrackingURLs.addAll(list.mapNotNull { it.value })
            }
            // Null wrapperAds, and wrappers without linear VideoClicks, add nothing, so the result
            // can be empty.
            wrapperAds?.forEach { ad ->
                ad.wrapper?.creatives?.forEach { creative ->
                    creative.linear?.videoClicks?.clickTrackingList?.let { list ->
                        clickTrackingURLs.addAll(list.mapNotNull { it.value })
                    }
                }
            }
            // Returns a new list built on each read, so callers always see the current creatives
            // and cannot alter the list being assembled.
            return clickTrackingURLs.toList()
        }
    var assetQuality: AssetQuality
    val companionResource: String?
    val companionResourceType: CompanionResourceType?
    override val creativeExtensions: List<CreativeExtension>
    override val duration: Double?
    val errorUrlStrings : List<String>
    override val extensions: List<VastExtension>?
    override var hasCompanion: Boolean
    val hasFoundCompanion: Boolean
    val hasFoundMediaFile: Boolean
    override val height: Int?
    override val id: String?
    val inlineAd: Ad?
    override val mediaUrlString: String?
    var preferredMaxBitRate: Int
    override val pricing: Pricing?
    val selectedCompanionVast: Companion?
    val selectedCreativeForCompanion: Creative?
    val selectedCreativeForMediaUrl: Creative?
    val selectedMediaFile: MediaFile?
    override val skipOffset: Double?
    /**
     * The ClickThrough URL of the selected creative, or null.
     */
    val videoClickThroughUrlString: String?
        get() = selectedCreativeForMediaUrl?.linear?.videoClicks?.clickThrough?.value
    override val width: Int?
    val wrapperAds: List<Ad>?

    fun addAdCompanion(adCompanion : String)

    /**
     * Prefers the inline ad's own type. Without an inline ad, any click-through or click-tracking
     * URL marks the ad as video, and otherwise it is audio. For example, with no inline ad, a null
     * click-through and one tracking URL in a wrapper, the result is VIDEO; with both absent, it
     * is AUDIO.
     */
    fun apparentAdType() : Ad.AdType = this.inlineAd?.adTypeEnumValue() ?: if (this.videoClickThroughUrlString != null || this.allVideoClickTrackingUrlStrings.isNotEmpty()) Ad.AdType.VIDEO else Ad.AdType.AUDIO

    fun impressions(): List<Impression>

    val isExtension: Boolean

    fun mediaFiles(): List<MediaFile>

    fun trackingEvents(type: Tracking.EventType, metricType: Tracking.MetricType): List<Tracking>
}
