/*
 * Builds one playable view of a VAST ad from an inline ad and its wrapper chain, with no network
 * calls. At construction it fixes pricing, chooses a media file and a companion resource, and
 * keeps those choices in privately set fields that the getters read back. Media choice keeps
 * inline linear media files that have a duration and a URI accepted by isAValidUri, picks one by
 * asset quality, and falls back to document order. Assigning assetQuality runs that choice again.
 * Aggregating getters list inline entries first and then wrapper entries in wrapperAds order.
 */
package com.ad.core.adBaseManager.internal

import android.util.Patterns
import com.ad.core.AdSDK
import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.AdParameters
import com.ad.core.adFetcher.model.CompanionAds
import com.ad.core.adFetcher.model.CompanionVast
import com.ad.core.adFetcher.model.Creative
import com.ad.core.adFetcher.model.CreativeExtension
import com.ad.core.adFetcher.model.Impression
import com.ad.core.adFetcher.model.MediaFile
import com.ad.core.adFetcher.model.Pricing
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.adFetcher.model.VastExtension
import com.ad.core.adFetcher.model.Verification
import com.ad.core.cache.AssetQuality
import com.ad.core.companion.CompanionResourceType
import com.ad.core.module.AdDataForModules
import com.ad.core.utils.phone.InternetConnectionType
import com.ad.core.utils.phone.UtilsPhone
import config.ConfigProvider
import kotlin.math.min

/**
 * When ignoreMediaFiles is true, init skips media selection and only takes the first inline
 * creative and its linear duration, so mediaUrlString and selectedMediaFile stay null and
 * hasFoundMediaFile stays false.
 */
internal class AdDataImpl(
    override var id: String? = null,
    override val inlineAd: Ad,
    override val wrapperAds: List<Ad>,
    val ignoreMediaFiles: Boolean = false
    ) : AdDataForModules {
    override val isExtension = false
    override val adFormat = AdFormat.NORMAL
    override var duration: Double? = null
        private set
    override var mediaUrlString: String? = null
        private set
    override var adParametersString: String? = null
    override var selectedMediaFile: MediaFile? = null
        private set
    override var selectedCreativeForMediaUrl: Creative? = null
        private set
    override var selectedCreativeForCompanion: Creative? = null
        private set
    override var selectedCompanionVast: CompanionVast? = null
        private set
    /**
     * True only after a media file has been stored; every call to selectMediaUrlByAssetQuality
     * sets it back to false before searching.
     */
    override var hasFoundMediaFile: Boolean = false
        private set
    /**
     * Every companion search loop stops as soon as this is true, so the first match wins, and the
     * fallback search in selectCompanionAd runs only while it is false.
     */
    override var hasFoundCompanion: Boolean = false
        private set
    override val pricing: Pricing?
    override var assetQuality: AssetQuality = AssetQuality.HIGH
        set(value) {
            // The field is written before the reselection so that the pickers read the new
            // quality. This runs even when ignoreMediaFiles was set, and then the full media
            // choice replaces the creative picked in init.
            field = value
            selectMediaUrlByAssetQuality()
        }
    /**
     * Set together with hasFoundCompanion by every search that succeeds and by addAdCompanion, but
     * it is also publicly writable.
     */
    override var hasCompanion: Boolean = false
    override var companionResource: String? = null
        private set
    override var companionResourceType: CompanionResourceType? = null
        private set

    /**
     * The assetQuality initializer above runs before this block, so the first media selection uses
     * HIGH.
     */
    init {
        // The inline pricing wins; otherwise the last pricing found among the wrappers is used
        pricing = inlineAd.inLine?.pricing ?: wrapperAds.mapNotNull { it?.wrapper?.pricing }.lastOrNull()
        // In this branch duration becomes -1.0 when there is no inline creative, the first one has
        // no linear part, or that linear part has no duration.
        if (ignoreMediaFiles) {
            selectedCreativeForMediaUrl = inlineAd.inLine?.creatives.orEmpty().firstOrNull()
            duration = selectedCreativeForMediaUrl?.linear?.let { linear ->
                selectedCreativeForMediaUrl?.let {
                    linear.duration
                }
            } ?: -1.0
        } else {
            selectMediaUrlByAssetQuality()
        }
        // Companion selection runs after media selection and does not depend on its result.
        selectCompanionAd()
    }

    override val adParameters: AdParameters?
        get() = selectedCreativeForMediaUrl?.linear?.adParameters

    /**
     * The set keeps insertion order and drops entries that are equal to ones already added. Inline
     * companions come first, then wrapper companions, then the selected companion if it is not
     * already present. This last step is what makes a companion from addAdCompanion show up here.
     */
    override val allCompanions: List<CompanionVast>
        get() {
            val companions = mutableSetOf<CompanionVast>()
            inlineAd.inLine?.creatives?.forEach { creative ->
                creative.companionAds?.companionList?.let { companions.addAll(it) }
            }
            wrapperAds.forEach { wrapperAd ->
                wrapperAd.wrapper?.creatives?.forEach { creative ->
                    creative.companionAds?.companionList?.let { companions.addAll(it) }
                }
            }
            selectedCompanionVast?.let { companions.add(it) }
            return companions.toList()
        }

    /**
     * The order is inline verifications, then inline extension verifications, then for each
     * wrapper its own verifications followed by its extensions' verifications. Duplicates are
     * kept, and a fresh list is built on every read.
     */
    override val allVastVerifications: List<Verification>
        get() {
            val verifications = mutableListOf<Verification>()
            inlineAd.inLine?.adVerifications?.let { verifications.addAll(it) }
            inlineAd.inLine?.extensions?.forEach { extension ->
                extension.adVerifications?.let { verifications.addAll(it) }
            }
            val wrapperVerifications = wrapperAds.mapNotNull { wrapperAd ->
                val adVerifications = mutableListOf<Verification>()
                wrapperAd.wrapper?.adVerifications?.let { adVerifications.addAll(it) }
                wrapperAd.wrapper?.extensions?.mapNotNull { it.adVerifications }?.flatten()
                    ?.let { adVerifications.addAll(it) }
                adVerifications.takeIf { it.isNotEmpty() }
            }.flatten()
            verifications.addAll(wrapperVerifications)
            return verifications
        }

    /**
     * Empty until a creative is chosen for the media URL, so it depends on the selection made in
     * init or by the assetQuality setter.
     */
    override val creativeExtensions: List<CreativeExtension>
        get() = selectedCreativeForMediaUrl?.creativeExtensions?.toList() ?: emptyList()

    /**
     * Inline error URLs come first, then each wrapper's in order. Duplicates are not removed.
     */
    override val errorUrlStrings: List<String>
        get() {
            val errors = mutableListOf<String>()
            inlineAd.inLine?.errors?.let { errors.addAll(it) }
            wrapperAds.forEach { wrapperAd ->
                wrapperAd.wrapper?.errors?.let { errors.addAll(it) }
            }
            return errors.toList()
        }

    override val extensions: List<VastExtension>
        get() {
            val inLineExtensions = inlineAd.inLine?.extensions
            val wrapperExtensions = wrapperAds.mapNotNull { it.wrapper?.extensions }.flatten()
            val allExtensions = mutableListOf<VastExtension>()
            inLineExtensions?.let { allExtensions.addAll(it) }
            allExtensions.addAll(wrapperExtensions)
            return allExtensions.toList()
        }

    override val height: Int?
        get() = selectedMediaFile?.height

    override val width: Int?
        get() = selectedMediaFile?.width

    /**
     * Computed on every read from the chosen creative and duration, so it follows any reselection.
     * In the ignoreMediaFiles case the duration passed may be -1.0.
     */
    override val skipOffset: Double?
        get() = UtilsPhone.getSkipOffsetFromStr(selectedCreativeForMediaUrl, duration)

    /**
     * Inline impressions come first, then each wrapper's. Wrappers without impressions add
     * nothing.
     */
    override fun impressions(): List<Impression> {
        val impressions = mutableListOf<Impression>()
        inlineAd.inLine?.impressions?.let { impressions.addAll(it) }
        impressions.addAll(wrapperAds.mapNotNull { it.wrapper?.impressions }.flatten())
        return impressions
    }

    /**
     * Returns every file of the chosen creative, not only selectedMediaFile, and an empty list
     * when no creative is chosen.
     */
    override fun mediaFiles(): List<MediaFile> {
        return selectedCreativeForMediaUrl?.linear?.mediaFiles?.mediaFileList ?: emptyList()
    }

    /**
     * Replaces whatever companion init chose with an HTML companion built from htmlData. It is
     * wrapped in a new Creative so that selectedCreativeForCompanion is never null afterwards. The
     * inline and wrapper ads are not changed.
     */
    override fun addAdCompanion(htmlData: String) {
        this.companionResource = htmlData
        this.companionResourceType = CompanionResourceType.HTML
        val companionVast = CompanionVast(htmlResources = listOf(htmlData))
        this.selectedCompanionVast = companionVast
        this.selectedCreativeForCompanion = Creative(companionAds = CompanionAds(companionList = listOf(companionVast)))
        this.hasFoundCompanion = true
        hasCompanion = true
    }

    /**
     * Events are matched by comparing each tracking entry's event string with
     * type.toStringValue(). Companion metrics only look at the selected companion, with no wrapper
     * events, and any other metric type yields an empty list.
     */
    override fun trackingEvents(
        type: Tracking.EventType,
        metricType: Tracking.MetricType,
    ): List<Tracking> {
        return if (metricType == Tracking.MetricType.Linear) {
            selectedCreativeForMediaUrl?.let { selected ->
                // Wrapper creatives are matched by sequence, or else the first linear one without a sequence
                val wrapperTrackingEvents = wrapperAds.mapNotNull { wrapperAd ->
                    val selectedSequence = selected.sequence
                    val wrapper = wrapperAd.wrapper
                    // Example: if the selected creative has sequence 2, each wrapper contributes
                    // its first creative with sequence 2. A creative found this way that has no
                    // linear part is then dropped by the next mapNotNull.
                    if (selectedSequence != null) {
                        wrapper?.creatives?.firstOrNull { it.sequence == selectedSequence }
                    } else {
                        wrapper?.creatives?.firstOrNull { it.linear != null && it.sequence == null }
                    }
                }.mapNotNull { creative ->
                    creative.linear?.trackingEvents?.filter { it.event == type.toStringValue() }
                }.flatten()
                // The selected creative's events come before all wrapper events, and nothing is
                // returned when no creative has been chosen.
                selected.linear?.trackingEvents?.filter { it.event == type.toStringValue() }
                    .orEmpty() + wrapperTrackingEvents
            } ?: emptyList()
        } else if (metricType == Tracking.MetricType.Companion) {
            selectedCompanionVast?.trackingEvents?.filter { it.event == type.toStringValue() }
                .orEmpty()
        } else {
            emptyList()
        }
    }

    /**
     * Walks creatives and companions in order and takes the first non-empty HTML resource. The
     * break leaves only the innermost loop, so each outer loop checks hasFoundCompanion to stop
     * too.
     */
    private fun getFirstHtmlResource(creatives: List<Creative>) {
        for (creative in creatives) {
            val companionAds = creative.companionAds
            for (companion in companionAds?.companionList.orEmpty()) {
                for (htmlResource in companion.htmlResources.orEmpty()) {
                    if (htmlResource.isNotEmpty()) {
                        companionResource = htmlResource
                        companionResourceType = CompanionResourceType.HTML
                        selectedCompanionVast = companion
                        selectedCreativeForCompanion = creative
                        hasFoundCompanion = true
                        hasCompanion = true
                        break
                    }
                    if (hasFoundCompanion) {
                        break
                    }
                }
                if (hasFoundCompanion) {
                    break
                }
            }
            if (hasFoundCompanion) {
                break
            }
        }
    }


    /**
     * Takes the first companion, in creative order, that has a non-empty iframe resource, and uses
     * that resource.
     */
    private fun getFirstIFrame(creatives: List<Creative>) {
        for (creative in creatives) {
            val companionAds = creative.companionAds
            for (companion in companionAds?.companionList.orEmpty()) {
                companion.iFrameResources?.firstOrNull { it.isNotEmpty() }
                    ?.let { iFrameResource ->
                        companionResource = iFrameResource
                        companionResourceType = CompanionResourceType.IFRAME
                        selectedCompanionVast = companion
                        selectedCreativeForCompanion = creative
                        hasFoundCompanion = true
                        hasCompanion = true
                    }
                if (hasFoundCompanion) {
                    break
                }
            }
            if (hasFoundCompanion) {
                break
            }
        }
    }

    /**
     * Checks each companion for HTML, then iframe, then static before moving on to the next
     * companion. So a static resource on an earlier companion wins over HTML on a later one.
     */
    private fun getFirstResourceAvailable(creatives: List<Creative>) {
        for (creative in creatives) {
            val companionAds = creative.companionAds
            for (companion in companionAds?.companionList.orEmpty()) {
                companion.htmlResources?.firstOrNull { it.isNotEmpty() }
                    ?.let { htmlResource ->
                        companionResource = htmlResource
                        companionResourceType = CompanionResourceType.HTML
                        selectedCompanionVast = companion
                        selectedCreativeForCompanion = creative
                        hasFoundCompanion = true
                        hasCompanion = true
                    }
                if (hasFoundCompanion) {
                    break
                }

                companion.iFrameResources?.firstOrNull { it.isNotEmpty() }
                    ?.let { iFrameResource ->
                        companionResource = iFrameResource
                        companionResourceType = CompanionResourceType.IFRAME
                        selectedCompanionVast = companion
                        selectedCreativeForCompanion = creative
                        hasFoundCompanion = true
                        hasCompanion = true
                    }
                if (hasFoundCompanion) {
                    break
                }

                // Entries with a null value are skipped, and so is any value that isAValidUri
                // rejects.
                for (staticResource in companion.staticResources.orEmpty()) {
                    val value = staticResource.value ?: continue
                    try {
                        if (isAValidUri(value)) {
                            companionResource = value
                            companionResourceType = CompanionResourceType.STATIC
                            selectedCompanionVast = companion
                            selectedCreativeForCompanion = creative
                            hasFoundCompanion = true
                            hasCompanion = true
                            break
                        }
                    } catch (e: Exception) {
                        // a resource that cannot be checked is skipped
                    }
                }
                if (hasFoundCompanion) {
                    break
                }
            }
            if (hasFoundCompanion) {
                break
            }
        }
    }

    /**
     * Considers only static resources, and takes the first one whose value passes isAValidUri.
     */
    private fun getFirstStaticResource(creatives: List<Creative>) {
        for (creative in creatives) {
            val companionAds = creative.companionAds
            for (companion in companionAds?.companionList.orEmpty()) {
                for (staticResource in companion.staticResources.orEmpty()) {
                    val value = staticResource.value ?: continue
                    try {
                        if (isAValidUri(value)) {
                            companionResource = value
                            companionResourceType = CompanionResourceType.STATIC
                            selectedCompanionVast = companion
                            selectedCreativeForCompanion = creative
                            hasFoundCompanion = true
                            hasCompanion = true
                            break
                        }
                    } catch (e: Exception) {
                        // a resource that cannot be checked is skipped
                    }
                }
                if (hasFoundCompanion) {
                    break
                }
            }
            if (hasFoundCompanion) {
                break
            }
        }
    }

    /**
     * The ranges are half-open. A bitrate below the CEL_2_75G speed is LOW, a bitrate from that
     * speed up to but not including the CEL_3_5G speed is MEDIUM, and anything else is HIGH,
     * including negative values. A missing bitrate, passed in as 0, is LOW whenever the CEL_2_75G
     * speed is positive.
     */
    private fun getQualityFromBitRate(bitrate: Int): AssetQuality {
        return when {
            bitrate in RANGE_LOW_QUALITY -> {
                AssetQuality.LOW
            }

            bitrate in RANGE_MID_QUALITY -> {
                AssetQuality.MEDIUM
            }

            else -> {
                AssetQuality.HIGH
            }
        }
    }

    private fun isAValidUri(uriString: String): Boolean {
        return Patterns.WEB_URL.matcher(uriString).matches() || uriString.startsWith("assets://") || uriString.startsWith("file://") || isLocalFile(uriString)
    }

    /**
     * This is a prefix check on the path text only; it does not check that the file exists.
     * Without an application context it returns false.
     */
    private fun isLocalFile(uriPath: String): Boolean {
        val applicationContext = AdSDK.applicationContext
        val filesDir = applicationContext?.filesDir?.path
        return filesDir?.let { filesPath ->
            if (uriPath.startsWith(filesPath)) {
                return true
            } else return false
        } ?: false
    }


    /**
     * Inline creatives are searched before wrapper creatives. A preferred type other than HTML,
     * IFRAME or STATIC skips straight to the mixed search, which also runs whenever the preferred
     * search finds nothing.
     */
    private fun selectCompanionAd() {
        val allCreatives: MutableList<Creative> = mutableListOf()
        inlineAd.inLine?.creatives?.let { allCreatives.addAll(it) }
        wrapperAds.forEach { wrapperAd ->
            wrapperAd.wrapper?.creatives?.let { allCreatives.addAll(it) }
        }
        when (ConfigProvider.instance().settings().preferredResourceType) {
            CompanionResourceType.HTML -> getFirstHtmlResource(allCreatives)
            CompanionResourceType.IFRAME -> getFirstIFrame(allCreatives)
            CompanionResourceType.STATIC -> getFirstStaticResource(allCreatives)
            else -> {}
        }
        if (!hasFoundCompanion) {
            getFirstResourceAvailable(allCreatives)
        }
    }


    /**
     * The fallback takes the first media file, in inline creative order, whose value passes
     * isAValidUri and whose linear part has a duration. A null value throws at !! and is caught,
     * so that file is skipped.
     */
    private fun selectFirstValidMediaUrl() {
        for (selectedCreative in inlineAd.inLine?.creatives.orEmpty()) {
            val linear = selectedCreative.linear
            if (linear != null) {
                for (mediaFile in linear.mediaFiles?.mediaFileList.orEmpty()) {
                    try {
                        if (isAValidUri(mediaFile.value!!)) {
                            val mediaDuration = linear.duration
                            if (mediaDuration != null) {
                                duration = mediaDuration
                                mediaUrlString = mediaFile.value
                                adParametersString = linear.adParameters?.value
                                selectedMediaFile = mediaFile
                                selectedCreativeForMediaUrl = selectedCreative
                                hasFoundMediaFile = true
                                break
                            }
                        }
                    } catch (e: Exception) {
                        // a media file that cannot be checked is skipped
                    }
                }
            }
            // The break above leaves only the media file loop, so this check stops the loop over
            // creatives.
            if (hasFoundMediaFile) {
                break
            }
        }
    }

    /**
     * The boundaries come from connection download speeds and are compared directly with media
     * file bitrates in getQualityFromBitRate.
     */
    companion object {
        private val RANGE_LOW_QUALITY = 0 until InternetConnectionType.CEL_2_75G.averageDownloadSpeed
        private val RANGE_MID_QUALITY = InternetConnectionType.CEL_2_75G.averageDownloadSpeed until InternetConnectionType.CEL_3_5G.averageDownloadSpeed
    }

    /**
     * Picks the highest bitrate that does not exceed the connection speed, counting a missing
     * bitrate as 0. If none fits, it takes the last file after the descending sort. Example:
     * bitrates 3000, 1500 and 800 at speed 2000 give 1500; at speed 500 they give 800.
     */
    private fun selectMediaFileByBitrateForConnectionType(
        mediaFiles: List<MediaFile>,
        internetConnectionType: InternetConnectionType,
    ): MediaFile? {
        val fileSortedByBitrate = mediaFiles.sortedByDescending { it.bitrate }
        return fileSortedByBitrate.firstOrNull { (it.bitrate ?: 0) <= internetConnectionType.averageDownloadSpeed } ?: fileSortedByBitrate.lastOrNull()
    }

    /**
     * Without an application context the connection is treated as UNKNOWN.
     */
    private fun selectMediaFileByInternetConnectionType(
        mediaFiles: List<MediaFile>,
    ): MediaFile? {
        val internetConnectionType = AdSDK.applicationContext?.run(InternetConnectionType.Companion::getCurrentInternetConnectionType)
            ?: InternetConnectionType.UNKNOWN
        println("AdDataImpl::selectMediaFileByInternetConnectionType: internetConnectionType = $internetConnectionType")
        // The size used is the smaller side, so 1280x720 counts as 720. A file missing either
        // dimension has size 0 and is never a resolution match.
        val resolutionMatches = mediaFiles.mapNotNull { mediaFile ->
            val mediaFileSize = min(mediaFile.width ?: 0, mediaFile.height ?: 0)
            if (mediaFileSize > 0 && mediaFileSize <= internetConnectionType.preferredVideoResolution) {
                mediaFile
            } else {
                null
            }
        }
        // When no file fits the preferred resolution, all candidate files go through the
        // bitrate-only rule instead.
        return if (resolutionMatches.isNotEmpty()) {
            selectMediaFileByResolutionAndBitrateForConnectionType(
                resolutionMatches,
                internetConnectionType,
            )
        } else {
            selectMediaFileByBitrateForConnectionType(
                mediaFiles,
                internetConnectionType,
            )
        }
    }

    /**
     * Applies the same rule as selectMediaFileByBitrateForConnectionType, but only to the files
     * that fit the resolution limit.
     */
    private fun selectMediaFileByResolutionAndBitrateForConnectionType(
        resolutionMatches: List<MediaFile>,
        internetConnectionType: InternetConnectionType,
    ): MediaFile? {
        val fileSortedByBitrate = resolutionMatches.sortedByDescending { it.bitrate }
        return fileSortedByBitrate.firstOrNull { (it.bitrate ?: 0) <= internetConnectionType.averageDownloadSpeed } ?: fileSortedByBitrate.lastOrNull()
    }

    /**
     * Picks the highest bitrate whose bucket equals assetQuality. If no file matches, it returns
     * the first file in the given order, not the highest bitrate. Example: with HIGH requested and
     * only LOW and MEDIUM files, the first candidate file is returned.
     */
    private fun selectMediaFileForNonAutoAssetQuality(mediaFiles: List<MediaFile>): MediaFile? {
        return mediaFiles.sortedByDescending { it.bitrate }.firstOrNull {
            getQualityFromBitRate(
                it.bitrate ?: 0,
            ) == assetQuality
        }
            ?: mediaFiles.firstOrNull()
    }

    /**
     * Clearing all media fields first means a search that finds nothing leaves no values from an
     * earlier quality behind.
     */
    private fun selectMediaUrlByAssetQuality() {
        duration = null
        mediaUrlString = null
        adParametersString = null
        selectedMediaFile = null
        selectedCreativeForMediaUrl = null
        hasFoundMediaFile = false

        inlineAd.inLine?.let { inLine ->
            inLine.creatives?.map {
                // Only inline creatives with both a linear duration and a media file list supply
                // candidates, and only files whose value passes isAValidUri are kept.
                if (it.linear?.duration != null && it.linear?.mediaFiles?.mediaFileList != null) {
                    it.linear?.mediaFiles?.mediaFileList
                } else {
                    null
                }
            }?.filterNotNull().orEmpty().flatten()
                .filter { mediaFile -> mediaFile.value?.let { isAValidUri(it) } == true }
                .let {
                    // without any valid media file the selection stays cleared
                    if (it.isEmpty()) return
                    // The return above leaves the whole function, so with no candidates neither
                    // the fallback nor the log line below runs. Nothing happens at all when there
                    // is no inline part.
                    if (assetQuality == AssetQuality.AUTO) {
                        selectMediaFileByInternetConnectionType(it)
                    } else {
                        selectMediaFileForNonAutoAssetQuality(it)
                    }
                }
                ?.let { selectedFile ->
                    for (selectedCreative in inlineAd.inLine?.creatives.orEmpty()) {
                        selectedCreative.linear?.let { linear ->
                            linear.mediaFiles?.mediaFileList?.firstOrNull { it == selectedFile }
                                ?.let { matchingFile ->
                                    duration = linear.duration
                                    mediaUrlString = matchingFile.value
                                    adParametersString = linear.adParameters?.value
                                    this.selectedMediaFile = matchingFile
                                    selectedCreativeForMediaUrl = selectedCreative
                                    hasFoundMediaFile = true
                                }
                        }
                        if (hasFoundMediaFile) {
                            break
                        }
                    }
                }

            // Falls back to plain document order whenever the quality-based path stored nothing.
            if (!hasFoundMediaFile) {
                selectFirstValidMediaUrl()
            }
            println("AdDataImpl::selectMediaUrlByAssetQuality: mediaUrlString = ${mediaUrlString}")
        }
    }
}
