/*
 * Wraps one VAST inline ad and the wrapper ads around it, and picks one playable media file and
 * one companion for playback. The constructor computes the ad type, then selects media (unless
 * ignoreMediaFiles is set), then selects the companion. Afterwards, setting assetQuality or
 * preferredMaxBitRate clears and redoes the media choice through refreshSelectedMedia. The chosen
 * items are kept in private backing fields and exposed through read-only overrides. The list
 * getters (errors, extensions, verifications, impressions, tracking) rebuild their result on every
 * call, with inline entries first and then each wrapper in wrapperAds order.
 */
package talrolin

import ad.vast.model.AdParameters
import ad.vast.model.Advertiser
import ad.vast.model.CompanionAds
import ad.vast.model.Creative
import ad.vast.model.CreativeExtension
import ad.vast.model.Impression
import ad.vast.model.MediaFile
import ad.vast.model.Pricing
import ad.vast.model.VastExtension
import ad.vast.model.Verification
import ad.module.ModuleAd
import ad.companion.CompanionEventHandler
import app.core.misc.AdUtils
import app.core2.SdkEvents
import logging.SdkLogger
import app.sdk.core.AppContextHolder
import android.util.Patterns
import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.cache.AssetQuality
import com.ad.core.companion.AdCompanionResourceType
import com.ad.core.companion.CompanionResourceType
import com.ad.core.utils.phone.InternetConnectionType
import connectivity.NetworkTypeMapper

/**
 * Has no primary constructor, so the property initializers below run before the secondary
 * constructor body, and custom setters are not triggered by them.
 */
internal class AdCreative  : ModuleAd {
    companion object {
        /**
         * Bitrates from 0 up to, but not including, the 2.75G average download speed are bucketed
         * as LOW by qualityForBitrate.
         */
        private val LOW_QUALITY_RANGE: IntRange = 0 until InternetConnectionType.CEL_2_75G.averageDownloadSpeed
        /**
         * Bitrates from the 2.75G speed up to, but not including, the 3.5G speed are MEDIUM; every
         * other value, including negatives, falls through to HIGH.
         */
        private val MEDIUM_QUALITY_RANGE: IntRange = InternetConnectionType.CEL_2_75G.averageDownloadSpeed until InternetConnectionType.CEL_3_5G.averageDownloadSpeed
    }

    override var id: String?
    override val inlineAd: Ad
    override val wrapperAds: List<Ad>
    /**
     * When true, the constructor takes the first inline creative as is, with no media file
     * filtering, so mediaUrlString, selectedMediaFile, width and height stay null.
     */
    val ignoreMediaFiles: Boolean
    override val adFormat: AdFormat = AdFormat.NORMAL

    override var adType: Ad.AdType

    /**
     * Assigning reruns the full media selection, even when the instance was built with
     * ignoreMediaFiles.
     */
    override var assetQuality: AssetQuality = AssetQuality.HIGH
        set(value) {
            field = value
            refreshSelectedMedia()
        }

    /**
     * Written only through setDurationValue, so a VAST duration of 0.0 reads back as null.
     */
    override val duration: Double?
        get() = _duration
    private var _duration: Double? = null

    override val mediaUrlString: String?
        get() = _mediaUrlString
    private var _mediaUrlString: String? = null

    /**
     * Publicly writable, but every companion search that finds a match sets it to true together
     * with hasFoundCompanion.
     */
    override var hasCompanion: Boolean = false

    /**
     * Holds the adParameters value of the linear that supplied the chosen media file; it is
     * cleared whenever the media choice is redone.
     */
    override var adParametersString: String? = null

    override val companionResource: String?
        get() = _companionResource
    private var _companionResource: String? = null

    override val companionResourceType: CompanionResourceType?
        get() = _companionResourceType
    private var _companionResourceType: CompanionResourceType? = null

    override val selectedCompanionVast: ad.vast.model.Companion?
        get() = _selectedCompanionVast
    private var _selectedCompanionVast: ad.vast.model.Companion? = null

    override val selectedCreativeForCompanion: Creative?
        get() = _selectedCreativeForCompanion
    private var _selectedCreativeForCompanion: Creative? = null

    override val selectedMediaFile: MediaFile?
        get() = _selectedMediaFile
    private var _selectedMediaFile: MediaFile? = null

    override val selectedCreativeForMediaUrl: Creative?
        get() = _selectedCreativeForMediaUrl
    private var _selectedCreativeForMediaUrl: Creative? = null

    override val hasFoundCompanion: Boolean
        get() = _hasFoundCompanion
    private var _hasFoundCompanion: Boolean = false

    override val hasFoundMediaFile: Boolean
        get() = _hasFoundMediaFile
    private var _hasFoundMediaFile: Boolean = false
    /**
     * Never reassigned, so isExtension is always false.
     */
    private val extension: Boolean = false

    override val isExtension: Boolean
        get() = extension

    /**
     * A value above 0 takes priority over assetQuality in refreshSelectedMedia; 0 or a negative
     * value turns the cap off. Assigning reruns the media selection.
     */
    override var preferredMaxBitRate: Int = 0
        set(value) {
            field = value
            refreshSelectedMedia()
        }

    constructor(id: String? = null, inlineAd: Ad, wrapperAds: List<Ad>, ignoreMediaFiles: Boolean = false) {
        this.inlineAd = inlineAd
        this.wrapperAds = wrapperAds
        this.id = id
        this.ignoreMediaFiles = ignoreMediaFiles
        // Must be set before any media selection; refreshSelectedMedia calls apparentAdType()
        // again and keeps only media files whose adType equals the result.
        this.adType = apparentAdType()

        // The ignore path uses -1.0 when the first inline creative has no linear duration;
        // setDurationValue turns only 0.0 into null, so duration reads -1.0 in that case.
        if (ignoreMediaFiles) {
            _selectedCreativeForMediaUrl = inlineAd.inLine?.creatives?.firstOrNull()
            val duration = selectedCreativeForMediaUrl?.linear?.duration ?: -1.0
            setDurationValue(duration)
        } else {
            refreshSelectedMedia()
        }

        // Select the companion.
        selectCompanion()
    }

    /**
     * Picks the first non-empty HTML resource, scanning creatives, then companions, then resources
     * in order. Each enclosing loop checks hasFoundCompanion to stop after a match. Like the other
     * find methods, it only sets fields and never clears them.
     */
    private fun findHtmlCompanion(creatives: List<Creative>) {
        for (creative in creatives) {
            creative.companionAds?.companionList?.let { companions ->
                for (companion in companions) {
                    companion.htmlResources?.let { htmlResources ->
                        for (htmlResource in htmlResources) {
                            // Empty strings are skipped, so a companion whose HTML list holds only
                            // empty entries does not count as a match.
                            if (htmlResource.isNotEmpty()) {
                                _companionResource = htmlResource
                                _companionResourceType = CompanionResourceType.HTML
                                _selectedCompanionVast = companion
                                _selectedCreativeForCompanion = creative
                                _hasFoundCompanion = true
                                hasCompanion = true
                                break
                            }
                            if (hasFoundCompanion) break
                        }
                    }
                    if (hasFoundCompanion) break
                }
            }
            if (hasFoundCompanion) break
        }
    }

    private fun findIFrameCompanion(creatives: List<Creative>) {
        for (creative in creatives) {
            creative.companionAds?.companionList?.let { companions ->
                for (companion in companions) {
                    // Takes the first non-empty iframe of each companion; the companion-level and
                    // creative-level flag checks then end both loops.
                    companion.iFrameResources
                        ?.firstOrNull { it.isNotEmpty() }
                        ?.let { iFrameResource ->
                            _companionResource = iFrameResource
                            _companionResourceType = CompanionResourceType.IFRAME
                            _selectedCompanionVast = companion
                            _selectedCreativeForCompanion = creative
                            _hasFoundCompanion = true
                            hasCompanion = true
                        }
                    if (hasFoundCompanion) break
                }
            }
            if (hasFoundCompanion) break
        }
    }

    /**
     * Fallback search over every type. Within each companion it tries HTML, then iframe, then a
     * playable static URL, so position wins over type. For example, a static-only companion in the
     * first creative beats an HTML companion in the second.
     */
    private fun findAnyTypeCompanion(creatives: List<Creative>) {
        for (creative in creatives) {
            creative.companionAds?.companionList?.let { companions ->
                for (companion in companions) {
                    companion.htmlResources
                        ?.firstOrNull { it.isNotEmpty() }
                        ?.let { htmlResource ->
                            _companionResource = htmlResource
                            _companionResourceType = CompanionResourceType.HTML
                            _selectedCompanionVast = companion
                            _selectedCreativeForCompanion = creative
                            _hasFoundCompanion = true
                            hasCompanion = true
                        }
                    if (hasFoundCompanion) break

                    companion.iFrameResources
                        ?.firstOrNull { it.isNotEmpty() }
                        ?.let { iFrameResource ->
                            _companionResource = iFrameResource
                            _companionResourceType = CompanionResourceType.IFRAME
                            _selectedCompanionVast = companion
                            _selectedCreativeForCompanion = creative
                            _hasFoundCompanion = true
                            hasCompanion = true
                        }
                    if (hasFoundCompanion) break

                    companion.staticResources?.let { staticResources ->
                        for (staticResource in staticResources) {
                            // Static entries with a null value are passed over. An exception
                            // thrown while checking a URL is swallowed, and that entry is skipped
                            // as if not playable.
                            val staticResourceValue = staticResource.value ?: continue
                            try {
                                if (isPlayableUrl(staticResourceValue)) {
                                    _companionResource = staticResourceValue
                                    _companionResourceType = CompanionResourceType.STATIC
                                    _selectedCompanionVast = companion
                                    _selectedCreativeForCompanion = creative
                                    _hasFoundCompanion = true
                                    hasCompanion = true
                                    break
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                    if (hasFoundCompanion) break
                }
            }
            if (hasFoundCompanion) break
        }
    }

    /**
     * Accepts a static resource only when its value passes isPlayableUrl; it never looks at HTML
     * or iframe resources.
     */
    private fun findStaticCompanion(creatives: List<Creative>) {
        for (creative in creatives) {
            creative.companionAds?.companionList?.let { companions ->
                for (companion in companions) {
                    companion.staticResources?.let { staticResources ->
                        for (staticResource in staticResources) {
                            val staticResourceValue = staticResource.value ?: continue
                            try {
                                if (isPlayableUrl(staticResourceValue)) {
                                    _companionResource = staticResourceValue
                                    _companionResourceType = CompanionResourceType.STATIC
                                    _selectedCompanionVast = companion
                                    _selectedCreativeForCompanion = creative
                                    _hasFoundCompanion = true
                                    hasCompanion = true
                                    break
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                    if (hasFoundCompanion) break
                }
            }
            if (hasFoundCompanion) break
        }
    }

    private fun isPlayableUrl(uriString: String?): Boolean {
        if (uriString == null) return false
        // Accepts anything that fully matches Android's WEB_URL pattern, one of the listed scheme
        // prefixes, or a path under the app files directory; null and everything else is rejected.
        if (!Patterns.WEB_URL.matcher(uriString).matches() &&
            !uriString.startsWith("asset://") &&
            !uriString.startsWith("file://") &&
            !uriString.startsWith("rawresource://") &&
            !uriString.startsWith("android.resource://") &&
            !isInAppFilesPath(uriString)) {
            return false
        }
        return true
    }

    private fun isInAppFilesPath(uriPath: String): Boolean {
        // Without an application context this logs a critical message and returns false, so local
        // file paths are then treated as not playable.
        AppContextHolder.applicationContext?.let { context ->
            val inAppPath = context.filesDir.path
            // This is a plain string prefix test against filesDir.path.
            if (uriPath.startsWith(inAppPath)) {
                return true
            }
        } ?: SdkLogger.logCritical("Context required when you test local file! Have you initialized the SDK in this process?")

        return false
    }

    /**
     * Builds the candidate pool with inline creatives first, then each wrapper's creatives in
     * wrapperAds order, so inline companions win ties.
     */
    private fun selectCompanion() {
        val creatives = mutableListOf<Creative>()
        inlineAd.inLine?.creatives?.let { creatives.addAll(it) }
        wrapperAds.forEach { wrapperAd ->
            wrapperAd.wrapper?.creatives?.let { creatives.addAll(it) }
        }

        // Only the HTML, I_FRAME and IMAGE preferences run a targeted search; any other value goes
        // straight to the any-type fallback.
        when (CompanionEventHandler.companionManager.options.preferredResourceType) {
            AdCompanionResourceType.HTML -> {
                findHtmlCompanion(creatives)
            }
            AdCompanionResourceType.I_FRAME ->  {
                findIFrameCompanion(creatives)
            }
            AdCompanionResourceType.IMAGE -> {
                findStaticCompanion(creatives)
            }
            else -> {}
        }

        // For example, with an HTML preference but only iframe companions present,
        // findHtmlCompanion finds nothing and findAnyTypeCompanion then picks the first iframe.
        if (!hasFoundCompanion) {
            findAnyTypeCompanion(creatives)
        }
    }

    /**
     * Last-resort media choice. It takes the first playable file in inline creatives and, unlike
     * refreshSelectedMedia, does not filter by adType.
     */
    private fun selectLinearMediaFile() {
        val creatives = inlineAd.inLine?.creatives ?: return
        for (creative in creatives) {
            creative.linear?.let { linear ->
                linear.mediaFiles?.mediaFileList?.let { mediaFiles ->
                    for (mediaFile in mediaFiles) {
                        try {
                            if (isPlayableUrl(mediaFile.value)) {
                                // If this linear has no duration, continue skips the file. Since
                                // every file of the linear shares that duration, the whole linear
                                // is passed over.
                                val duration = linear.duration ?: continue
                                setDurationValue(duration)
                                _mediaUrlString = mediaFile.value
                                adParametersString = linear.adParameters?.value
                                _selectedMediaFile = mediaFile
                                _selectedCreativeForMediaUrl = creative
                                _hasFoundMediaFile = true
                                break
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
            if (hasFoundMediaFile) break
        }
    }

    private fun selectMediaFileForNetwork(mediaFiles: List<MediaFile>): MediaFile? {
        // The current network state decides both the resolution ceiling and the bitrate ceiling
        // used below.
        val connectionType = NetworkTypeMapper.toInternetConnectionType(SdkEvents.getCurrentNetworkState())

        // Try to find an adaptive MediaFile that matches the network/device [resolution].
        val resolutionMatches = mediaFiles.filter { mediaFile ->
            val mediaWidth = mediaFile.width ?: 0
            // A missing width or height counts as 0. The smaller of the two dimensions is then 0,
            // and the file drops out of the 1..preferred range.
            val mediaHeight = mediaFile.height ?: 0
            val mediaResolution = minOf(mediaWidth, mediaHeight)
            // The smaller side stands for the resolution, so 1280x720 counts as 720 and is kept
            // only if preferredVideoResolution is at least 720.
            return@filter mediaResolution in 1..connectionType.preferredVideoResolution
        }

        return if (resolutionMatches.isNotEmpty()) {
            selectMediaFileByResolution(resolutionMatches, connectionType)
        } else {
            // No adaptive MediaFile found, fallback to filtering by bitrate.
            selectMediaFileByBitrate(mediaFiles, connectionType)
        }
    }

    private fun selectMediaFileByResolution(
        mediaFiles: List<MediaFile>,
        connectionType: InternetConnectionType,
    ): MediaFile? {
        // Sorts by resolution, highest first. Ties are ordered by bitrate, highest first, but only
        // when both files declare one; otherwise tied files keep their relative order.
        val bestCandidates = mediaFiles.sortedWith { mediaFile1, mediaFile2 ->
            val resolutionDiff =
                minOf(mediaFile2.width ?: 0, mediaFile2.height ?: 0) -
                minOf(mediaFile1.width ?: 0, mediaFile1.height ?: 0)

            if (resolutionDiff == 0 && mediaFile1.bitrate != null && mediaFile2.bitrate != null) {
                return@sortedWith (mediaFile2.bitrate ?: 0) - (mediaFile1.bitrate ?: 0)
            }
            return@sortedWith resolutionDiff
        }

        // A missing bitrate counts as 0, so such a file always passes this filter.
        val bitrateMatches = bestCandidates.filter { mediaFile ->
            val mediaBitrate = mediaFile.bitrate ?: 0
            return@filter mediaBitrate <= connectionType.averageDownloadSpeed
        }

        // Example: files at 1080/4000, 720/2000 and 480/800 with averageDownloadSpeed 2500 give
        // 720. With a speed of 500 none pass, and the last sorted entry (480) is returned.
        return bitrateMatches.firstOrNull() ?: bestCandidates.lastOrNull()
    }

    private fun selectMediaFileByBitrate(
        mediaFiles: List<MediaFile>,
        connectionType: InternetConnectionType,
    ): MediaFile? {
        // Used when no file fits the resolution ceiling. Files are ordered by bitrate, highest
        // first.
        val bestCandidates = mediaFiles.sortedWith { mediaFile1, mediaFile2 ->
            (mediaFile2.bitrate ?: 0) - (mediaFile1.bitrate ?: 0)
        }

        val bitrateMatches = bestCandidates.filter { mediaFile ->
            val mediaBitrate = mediaFile.bitrate ?: 0
            return@filter mediaBitrate <= connectionType.averageDownloadSpeed
        }

        // Returns the highest bitrate not above the network speed, or else the lowest-bitrate
        // file.
        return bitrateMatches.firstOrNull() ?: bestCandidates.lastOrNull()
    }

    private fun selectMediaFileByQuality(mediaFiles: List<MediaFile>): MediaFile? {
        // Orders by bitrate, highest first, so the match returned is the highest-bitrate file
        // inside the requested quality bucket.
        val bestCandidates = mediaFiles.sortedWith { mediaFile1, mediaFile2 ->
            (mediaFile2.bitrate ?: 0) - (mediaFile1.bitrate ?: 0)
        }

        val bitrateMatches = bestCandidates.filter { mediaFile ->
            val mediaQuality = qualityForBitrate(mediaFile.bitrate ?: 0)
            return@filter mediaQuality == assetQuality
        }

        // If no file falls in the bucket, it returns the first file in the original input order,
        // not the sorted order.
        return bitrateMatches.firstOrNull() ?: mediaFiles.firstOrNull()
    }

    private fun selectMediaFileByMaxBitrate(
        mediaFiles: List<MediaFile>,
        preferredMaxBitRate: Int,
    ): MediaFile? {
        // Example: with a cap of 1000 and bitrates 500, 1500 and 800, the sorted order is 1500,
        // 800, 500, and 800 is returned.
        val bestCandidates = mediaFiles.sortedWith { mediaFile1, mediaFile2 ->
            (mediaFile2.bitrate ?: 0) - (mediaFile1.bitrate ?: 0)
        }

        val bitrateMatches = bestCandidates.filter { mediaFile ->
            val mediaBitrate = mediaFile.bitrate ?: 0
            return@filter mediaBitrate <= preferredMaxBitRate
        }

        // If no file is under the cap (for example a cap of 100 in the case above), it returns the
        // last file in input order (800 there), not the lowest bitrate.
        return bitrateMatches.firstOrNull() ?: mediaFiles.lastOrNull()
    }

    private fun qualityForBitrate(bitrate: Int): AssetQuality {
        // Checks the LOW range first, then MEDIUM; the two ranges do not overlap.
        return when {
            bitrate in LOW_QUALITY_RANGE -> AssetQuality.LOW
            bitrate in MEDIUM_QUALITY_RANGE -> AssetQuality.MEDIUM
            else -> AssetQuality.HIGH
        }
    }

    /**
     * Concatenates inline error URLs with every wrapper's error URLs in order, without removing
     * duplicates.
     */
    override val errorUrlStrings: List<String>
        get() {
            val errors = mutableListOf<String>()
            inlineAd.inLine?.errors?.let { inLineErrors ->
                errors.addAll(inLineErrors)
            }
            wrapperAds.forEach { wrapperAd ->
                wrapperAd.wrapper?.errors?.let { wrapperErrors ->
                    errors.addAll(wrapperErrors)
                }
            }
            // Returns a new read-only list on every read.
            return errors.toList()
        }

    /**
     * Declared nullable, but it always returns a list, which is empty when no extensions exist.
     */
    override val extensions: List<VastExtension>?
        get() {
            val inLineExtensions = inlineAd.inLine?.extensions
            val wrapperExtensions = wrapperAds.mapNotNull { wrapperAd ->
                wrapperAd.wrapper?.extensions
            }.flatten()

            val allExtensions = mutableListOf<VastExtension>()
            inLineExtensions?.let {
                allExtensions.addAll(it)
            }
            allExtensions.addAll(wrapperExtensions)

            return allExtensions.toList()
        }

    /**
     * Order: inline adVerifications, then verifications nested in inline extensions, then for each
     * wrapper its own adVerifications followed by those in its extensions.
     */
    override val allVastVerifications: List<Verification>
        get() {
            val verifications = mutableListOf<Verification>()

            inlineAd.inLine?.adVerifications?.let { adVerifications ->
                verifications.addAll(adVerifications)
            }
            inlineAd.inLine?.extensions?.forEach { adExtension ->
                adExtension.adVerifications?.let { adVerifications ->
                    verifications.addAll(adVerifications)
                }
            }
            // Each wrapper's verifications are gathered into a separate list named verifications,
            // which shadows the outer accumulator inside this lambda.
            val wrapperVerifications = wrapperAds.map { wrapperAd ->
                val verifications = mutableListOf<Verification>()

                wrapperAd.wrapper?.adVerifications?.let { adVerifications ->
                    verifications.addAll(adVerifications)
                }
                wrapperAd.wrapper?.extensions?.let { adExtensions ->
                    verifications.addAll(
                        adExtensions.mapNotNull { adExtension ->
                            adExtension.adVerifications
                        }.flatten()
                    )
                }

                return@map verifications
            }.filter { adVerifications ->
                adVerifications.isNotEmpty()
            }.flatten()

            verifications.addAll(wrapperVerifications)
            return verifications
        }

    /**
     * Only the inline advertiser is used, returned through copy(); wrappers are never consulted.
     */
    override val advertiser: Advertiser?
        get() {
            inlineAd.inLine?.advertiser?.let { advertiser ->
                return advertiser.copy()
            }
            return null
        }

    /**
     * Inline pricing wins. Otherwise the pricing of the last wrapper in wrapperAds that has one is
     * used.
     */
    override val pricing: Pricing?
        get() {
            inlineAd.inLine?.pricing?.let { pricing ->
                return pricing.copy()
            }
            return wrapperAds.mapNotNull { wrapperAd ->
                wrapperAd.wrapper?.pricing
            }.lastOrNull()?.copy()
        }

    /**
     * Read from the chosen media file, so it is null when no file was chosen.
     */
    override val height: Int?
        get() = selectedMediaFile?.height

    override val width: Int?
        get() = selectedMediaFile?.width

    /**
     * Computed on every read by AdUtils from the chosen creative and the current duration, so it
     * follows any reselection of media.
     */
    override val skipOffset: Double?
        get() = AdUtils.getSkipOffsetFromStr(selectedCreativeForMediaUrl, duration)

    /**
     * Converted with toList(), so this property returns a list rather than the creative's own
     * collection.
     */
    override val creativeExtensions: List<CreativeExtension>
        get() = selectedCreativeForMediaUrl?.creativeExtensions?.toList() ?: emptyList()

    override val adParameters: AdParameters?
        get() = selectedCreativeForMediaUrl?.linear?.adParameters?.copy()

    /**
     * Re-selects the media file and is called by the constructor and both setters. It clears every
     * media field first, so a failed search leaves them null or false rather than stale.
     */
    private fun refreshSelectedMedia() {
        setDurationValue(null)
        _mediaUrlString = null
        adParametersString = null
        _selectedMediaFile = null
        _selectedCreativeForMediaUrl = null
        _hasFoundMediaFile = false

        val adType = apparentAdType()
        // With no inline creatives it returns right after clearing; wrapper creatives never supply
        // media.
        val creatives = inlineAd.inLine?.creatives ?: return
        // The candidate pool is limited to inline linears that have a duration, files with a
        // playable URL, and files whose adType matches the apparent ad type.
        val mediaFilesSet = creatives.mapNotNull { creative ->
            creative.linear?.takeIf { it.duration != null }?.mediaFiles?.mediaFileList
        }.flatten().filter { mediaFile ->
            isPlayableUrl(mediaFile.value)
        }.filter {
            mediaFile -> mediaFile.adType == adType
        }

        // An empty pool returns here, before the selectLinearMediaFile fallback at the end, so
        // media stays unset.
        if (mediaFilesSet.isEmpty()) return

        // Get the best candidate match by user's preferred max bitrate.
        val preferredMaxBitRate = preferredMaxBitRate
        if (preferredMaxBitRate > 0) {
            // The chosen file is mapped back to its creative by == equality; the first creative
            // whose media list holds an equal element wins.
            val selectedMediaFile = selectMediaFileByMaxBitrate(mediaFilesSet, preferredMaxBitRate)
            if (selectedMediaFile != null) {
                for (creative in creatives) {
                    creative.linear?.let { linear ->
                        linear.mediaFiles?.mediaFileList?.let { mediaFiles ->
                            mediaFiles.firstOrNull { it == selectedMediaFile }?.let { mediaFile ->
                                setDurationValue(linear.duration)
                                _mediaUrlString = mediaFile.value
                                adParametersString = linear.adParameters?.value
                                _selectedMediaFile = mediaFile
                                _selectedCreativeForMediaUrl = creative
                                _hasFoundMediaFile = true
                            }
                        }
                    }
                    if (hasFoundMediaFile) break
                }
            }
        } else {
            // Get the MediaUrl according to the current asset quality.
            val selectedMediaFile = when (assetQuality) {
                // AUTO picks by network conditions; any fixed quality picks by bitrate bucket.
                AssetQuality.AUTO -> selectMediaFileForNetwork(mediaFilesSet)
                else -> selectMediaFileByQuality(mediaFilesSet)
            }
            if (selectedMediaFile != null) {
                for (creative in creatives) {
                    creative.linear?.let { linear ->
                        linear.mediaFiles?.mediaFileList?.let { mediaFiles ->
                            mediaFiles.firstOrNull { it == selectedMediaFile }?.let { mediaFile ->
                                setDurationValue(linear.duration)
                                _mediaUrlString = mediaFile.value
                                adParametersString = linear.adParameters?.value
                                _selectedMediaFile = mediaFile
                                _selectedCreativeForMediaUrl = creative
                                _hasFoundMediaFile = true
                            }
                        }
                    }
                    if (hasFoundMediaFile) break
                }
            }
        }
        // Runs only when a non-empty pool still failed to map back to a creative.
        if (!hasFoundMediaFile) {
            selectLinearMediaFile() // Get any MediaUrl available
        }
        // Writes the result to standard output on every refresh.
        println("AdDataImpl::selectMediaUrlByAssetQuality: mediaUrlString = $mediaUrlString")
    }

    /**
     * Maps exactly 0.0 to null and stores every other value, including negatives, unchanged.
     */
    private fun setDurationValue(value: Double?) {
        _duration = if (value == 0.0) null else value
    }

    /**
     * A set removes equal companions while keeping insertion order, inline first, then the
     * wrappers.
     */
    override val allCompanions: List<ad.vast.model.Companion>
        get() {
            val allCompanions = mutableSetOf<ad.vast.model.Companion>()
            inlineAd.inLine?.creatives?.forEach { creative ->
                creative.companionAds?.companionList?.let { companions ->
                    allCompanions.addAll(companions)
                }
            }
            wrapperAds.forEach { wrapperAd ->
                wrapperAd.wrapper?.creatives?.forEach { creative ->
                    creative.companionAds?.companionList?.let { companions ->
                        allCompanions.addAll(companions)
                    }
                }
            }
            // Adds the selected companion last. This matters when it was built by addAdCompanion
            // and so is not part of any creative.
            _selectedCompanionVast?.let { selectedCompanionVast ->
                allCompanions.add(selectedCompanionVast)
            }

            return allCompanions.toList()
        }

    /**
     * Replaces any companion already chosen with one HTML companion holding htmlData, wrapped in a
     * new Creative. The VAST ads themselves are left unchanged.
     */
    override fun addAdCompanion(htmlData: String) {
        _companionResource = htmlData
        _companionResourceType = CompanionResourceType.HTML
        val companion = ad.vast.model.Companion(htmlResources = mutableListOf(htmlData))
        _selectedCompanionVast = companion
        val creative = Creative(
            companionAds = CompanionAds(companionList = mutableListOf(companion))
        )
        _selectedCreativeForCompanion = creative
        _hasFoundCompanion = true
        hasCompanion = true
    }

    /**
     * Inline impressions come first, then each wrapper's impressions in order; a new mutable list
     * is built on every call.
     */
    override fun impressions(): List<Impression> {
        val impressions = mutableListOf<Impression>()
        inlineAd.inLine?.impressions?.let { inlineImpressions ->
            impressions.addAll(inlineImpressions)
        }
        impressions.addAll(
            wrapperAds.mapNotNull { wrapperAd ->
                wrapperAd.wrapper?.impressions
            }.flatten()
        )
        return impressions
    }

    /**
     * Returns every media file of the chosen linear, not only the selected one, or an empty list
     * when nothing is selected.
     */
    override fun mediaFiles(): List<MediaFile> =
            selectedCreativeForMediaUrl?.linear?.mediaFiles?.mediaFileList ?: emptyList()

    override fun trackingEvents(type: Tracking.EventType, metricType: Tracking.MetricType): List<Tracking> {
        return when (metricType) {
            // Companion tracking comes only from the selected companion, matched by the event's
            // string value; wrapper companions are not searched.
            Tracking.MetricType.COMPANION_AD_METRIC -> {
                val selectedCompanionVast = _selectedCompanionVast ?: return emptyList()
                selectedCompanionVast.trackingEvents?.filter { tracking ->
                    tracking.event == type.toStringValue()
                } ?: emptyList()
            }
            // Linear tracking needs a selected media creative; without one, the result is empty.
            Tracking.MetricType.LINEAR_AD_METRIC -> {
                val selectedCreativeForMediaUrl = _selectedCreativeForMediaUrl ?: return emptyList()

                // Gather all wrapper creatives related to the inlineAd
                val linkedCreatives = mutableListOf<Creative>()
                // At most one creative per wrapper is linked. It matches the selected creative's
                // sequence when that is set, or else is the first wrapper creative that has a
                // linear and no sequence.
                wrapperAds.forEach { wrapperAd ->
                    val linkedCreative: Creative? = if (
                        selectedCreativeForMediaUrl.sequence != null
                    ) {
                        wrapperAd.wrapper?.creatives?.firstOrNull { creative ->
                            creative.sequence == selectedCreativeForMediaUrl.sequence
                        }
                    } else {
                        // Match a linear creative that has no sequence.
                        wrapperAd.wrapper?.creatives?.firstOrNull { creative ->
                            creative.linear != null && creative.sequence == null
                        }
                    }

                    linkedCreative?.let {
                        linkedCreatives.add(it)
                    }
                }

                // A linked creative without a linear contributes nothing. For example, if the
                // selected creative has sequence 2 and a wrapper has creatives with sequences 1
                // and 2, only the sequence 2 events are added.
                val trackingEvent = linkedCreatives.mapNotNull { linkedCreative ->
                    linkedCreative.linear?.trackingEvents?.filter { tracking ->
                        tracking.event == type.toStringValue() }
                }.flatten()
                val inlineTrackingEvent = selectedCreativeForMediaUrl.linear?.trackingEvents?.filter { tracking ->
                    tracking.event == type.toStringValue() }
                val allTrackingEvents = mutableListOf<Tracking>()
                // Inline events come before wrapper events in the returned list.
                inlineTrackingEvent?.let { allTrackingEvents.addAll(it) }
                allTrackingEvents.addAll(trackingEvent)

                return allTrackingEvents
            }
            else -> emptyList()
        }
    }
}
