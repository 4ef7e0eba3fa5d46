/*
 * Wraps a voice ad as a ModuleAd whose playable media is a bundled silent raw resource and whose
 * content lives in companion fields. The caller supplies the initial companion state (resource,
 * resource type, selected companion, selected creative and found flag). addAdCompanion can later
 * replace all of it with a single HTML companion and a matching creative. hasCompanion is seeded
 * from hasFoundCompanion but kept as a separate field. Tracking, impressions, media file lists and
 * verifications are always empty, and the format is always SILENCE_EXTENSION_FOR_VOICE_AD.
 */
package ad.interactive.playback

import android.net.Uri
import ad.module.ModuleAd
import ad.res.R
import app.core.misc.AdUtils
import ad.vast.model.AdParameters
import ad.vast.model.Advertiser
import ad.vast.model.Companion
import ad.vast.model.CompanionAds
import ad.vast.model.Creative
import ad.vast.model.CreativeExtension
import ad.vast.model.Impression
import ad.vast.model.MediaFile
import ad.vast.model.Pricing
import ad.vast.model.VastExtension
import ad.vast.model.Verification
import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.cache.AssetQuality
import com.ad.core.companion.CompanionResourceType

internal class SilenceVoiceAd(
    override val id: String? = null,
    override val adParametersString: String?,
    override var companionResource: String?,
    override var companionResourceType: CompanionResourceType?,
    override var selectedCompanionVast: Companion?,
    override var selectedCreativeForCompanion: Creative?,
    override var hasFoundCompanion: Boolean,
    allCompanionsList: List<Companion>
) : ModuleAd {

    /**
     * Holds the list exactly as passed in. addAdCompanion does not add to it, so it can disagree
     * with selectedCompanionVast.
     */
    override val allCompanions: List<Companion> = allCompanionsList

    private var _preferredMaxBitRate = 0

    /**
     * Fixed at 30.0 whatever the companion content is. skipOffset reads this value.
     */
    private val _duration = 30.0
    // Bundled 30-second silence clip used as this ad's media.
    private val _mediaUrlString = try {
        Uri.parse("rawresource:///${R.raw.silence_for_30_seconds}").toString()
    } catch (e: Throwable) {
        null
    }
    private val _adFormat = AdFormat.SILENCE_EXTENSION_FOR_VOICE_AD
    private val _adExtensions = emptyList<VastExtension>()
    private val _creativeExtensions = emptyList<CreativeExtension>()
    /**
     * Copied only once, here. Later writes to hasFoundCompanion, including the one in
     * addAdCompanion, do not update hasCompanion.
     */
    private var _hasCompanion: Boolean = hasFoundCompanion
    // Resolved before the remaining fields below are set.
    private var _adType: Ad.AdType = apparentAdType()
    /**
     * True even though mediaFiles() is empty, because the clip is reached through mediaUrlString.
     */
    private val _hasFoundMediaFile = true
    private var _assetQuality : AssetQuality = AssetQuality.HIGH
    private val _isExtension = true

    override var preferredMaxBitRate: Int
        get() = _preferredMaxBitRate
        set(value){
            _preferredMaxBitRate = value
        }
    override val duration: Double
        get() = _duration
    override val mediaUrlString: String?
        get() = _mediaUrlString
    override val pricing: Pricing? = null
    override val adFormat: AdFormat
        get() = _adFormat
    override val inlineAd: Ad? = null
    override val adParameters: AdParameters? = null
    override val wrapperAds: List<Ad>? = null
    /**
     * Depends on selectedCreativeForCompanion, so the value can change after addAdCompanion swaps
     * in a new creative.
     */
    override val skipOffset: Double?
        get() = AdUtils.getSkipOffsetFromStr(selectedCreativeForCompanion, duration)
    override val advertiser: Advertiser? = null
    override val width: Int? = null
    override val height: Int? = null
    override val allVastVerifications: List<Verification>
        get() = emptyList()
    override val selectedCreativeForMediaUrl: Creative? = null
    override val selectedMediaFile: MediaFile? = null
    override val hasFoundMediaFile: Boolean
        get() = _hasFoundMediaFile
    override var assetQuality: AssetQuality
        get() = _assetQuality
        set(value) {
            _assetQuality = value
        }
    override val isExtension: Boolean
        get() = _isExtension
    /**
     * Starts with the value resolved at construction, and callers can overwrite it.
     */
    override var adType: Ad.AdType
        get() {
            return _adType
        }
        set(value) {
            this._adType = value
        }
    override val errorUrlStrings: List<String>
        get() = emptyList()
    override val extensions: List<VastExtension>
        get() = _adExtensions
    override val creativeExtensions: List<CreativeExtension>
        get() = _creativeExtensions
    override var hasCompanion: Boolean
        get() = _hasCompanion
        set(value){
            _hasCompanion = value
        }

    /**
     * Always returns an empty list, so this ad carries no impression entries of its own.
     */
    override fun impressions(): List<Impression> = emptyList()

    override fun trackingEvents(
        type: Tracking.EventType,
        metricType: Tracking.MetricType
    ): List<Tracking> = emptyList()

    override fun mediaFiles(): List<MediaFile> = emptyList()

    /**
     * Replaces the companion state with HTML. For example, passing "<p/>" sets companionResource
     * to "<p/>" and the type to HTML. The selected companion becomes a Companion holding that
     * string, and the selected creative becomes a Creative whose CompanionAds lists the same
     * Companion. The method leaves hasCompanion and allCompanions untouched.
     */
    override fun addAdCompanion(htmlData: String) {
        companionResource = htmlData
        companionResourceType = CompanionResourceType.HTML
        // The same Companion instance is used both as the selected companion and inside the
        // creative's list, so the two references point to one object.
        val html = Companion(htmlResources = mutableListOf(htmlData))
        selectedCompanionVast = html
        selectedCreativeForCompanion = Creative(
            companionAds = CompanionAds(
                companionList = mutableListOf(html)
            )
        )
        // Set last, after every field it describes already holds the new HTML companion.
        hasFoundCompanion = true
    }
}
