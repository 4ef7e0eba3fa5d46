package com.ad.core.module

import com.ad.core.adBaseManager.AdData
import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.CompanionVast
import com.ad.core.adFetcher.model.Creative
import com.ad.core.adFetcher.model.Impression
import com.ad.core.adFetcher.model.MediaFile
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.adFetcher.model.Verification
import com.ad.core.cache.AssetQuality
import com.ad.core.companion.CompanionResourceType

/**
 * [AdDataForModules] is used by modules in order to have information about the ad (Ad, Creative, Mediafile, etc...)
 */
interface AdDataForModules : AdData {
    /**
     * The selected [Creative] (with [MediaFile]) for the ad
     */
    val selectedCreativeForMediaUrl: Creative?

    /**
     * The selected [Creative] for companion (that contains a companion)
     */
    val selectedCreativeForCompanion: Creative?

    /**
     * The selected [MediaFile] for the current ad
     */
    val selectedMediaFile: MediaFile?

    /**
     * The selected [CompanionVast] for the current ad
     */
    val selectedCompanionVast: CompanionVast?

    /**
     * [AssetQuality] for media files
     */
    var assetQuality: AssetQuality?

    /**
     * Whether the ad is an extension
     */
    val isExtension: Boolean

    /**
     * The adType of the current ad/creative,
     * calculated from the inline ad and the video click URLs of the selected creative
     */
    fun apparentAdType(): Ad.AdType = this.inlineAd?.adTypeEnumValue() ?: if (this.videoClickThroughUrlString != null || this.allVideoClickTrackingUrlStrings.isNotEmpty()) Ad.AdType.VIDEO else Ad.AdType.AUDIO

    /**
     * List of wrapper [Ad]s
     */
    val wrapperAds: List<Ad>?

    /**
     * The [Ad] (Inline element) corresponding to the current [Ad]
     */
    val inlineAd: Ad?

    /**
     * Whether the [AdDataForModules] has found a [MediaFile]
     */
    val hasFoundMediaFile: Boolean

    /**
     * Whether the [AdDataForModules] has selected a companion
     */
    val hasFoundCompanion: Boolean

    /**
     * gets the companion resource
     */
    val companionResource: String?

    /**
     * gets the companion [CompanionResourceType]
     */
    val companionResourceType: CompanionResourceType?

    /**
     * All of the [Verification] objects of the ad
     */
    val allVastVerifications: List<Verification>

    /**
     * Gets `AdParameters` value
     */
    val adParametersString: String?

    /**
     * Gets UrlString value for `Error` nodes
     */
    val errorUrlStrings: List<String>

    /**
     * get all impressions from the ad tree
     */
    fun impressions(): List<Impression>

    /**
     * Gets tracking for the currentAd according to [Tracking.EventType] and [Tracking.MetricType]
     */
    fun trackingEvents(type: Tracking.EventType, metricType: Tracking.MetricType): List<Tracking>

    /**
     * gets UrlString values of `ClickTracking` elements,
     * collected from the selected creative and from the wrappers
     */
    val allVideoClickTrackingUrlStrings: List<String>
        get() {
            // Click tracking from the selected creative comes first, then every wrapper creative
            // in wrapper order. Duplicates are kept, and entries without a value are dropped.
            val clickTrackingURLs = mutableListOf<String>()
            // extend with self's values
            selectedCreativeForMediaUrl?.linear?.videoClicks?.clickTrackingList?.let { list ->
                clickTrackingURLs.addAll(list.mapNotNull { it.value })
            }

            // extend with wrapper tree ones
            wrapperAds?.let { wrappers ->
                wrappers.forEach { ad ->
                    ad.wrapper?.creatives?.forEach { creative ->
                        creative.linear?.videoClicks?.clickTrackingList?.let { list ->
                            clickTrackingURLs.addAll(list.mapNotNull { it.value })
                        }
                    }
                }
            }
            // A read-only copy is returned, so every access rebuilds the list.
            return clickTrackingURLs.toList()
        }

    /**
     * gets UrlString value of the `ClickThrough` element of the selected creative
     */
    val videoClickThroughUrlString: String?
        get() {
            // Returns null when there is no selected creative, no linear, no videoClicks, or no
            // clickThrough. It can also return null when the clickThrough value itself is null.
            selectedCreativeForMediaUrl?.linear?.videoClicks?.clickThrough?.let {
                return it.value
            }
            return null
        }

    /**
     * Returns all `MediaFile`s
     */
    fun mediaFiles(): List<MediaFile>

    /**
     * Adds a companion from the given HTML data
     */
    fun addAdCompanion(htmlData: String)
}
