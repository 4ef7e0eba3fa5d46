/*
 * Presents the single media file described by a PlayMediaFileParams as a ModuleAd. The media URL,
 * duration and interactive info string are read from the params once, at construction. Every
 * VAST-related member (companions, tracking, impressions, media file lists, verifications,
 * pricing, advertiser) is fixed as empty or null. The only members that can change afterward are
 * hasCompanion, preferredMaxBitRate, assetQuality and adType, each backed by a private field. The
 * ad always reports AdFormat.EXTENSION with isExtension true.
 */
package ad.interactive.playback

import ad.module.ModuleAd
import app.core.misc.AdUtils
import ad.vast.model.AdParameters
import ad.vast.model.Advertiser
import ad.vast.model.Companion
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
import com.obleno.interactivead.internal.model.PlayMediaFileParams

internal class PlayMediaFileAd(
    override val id: String? = null,
    playMediaFileParams: PlayMediaFileParams
) : ModuleAd {

    private var _hasCompanion: Boolean = false
    private var _preferredMaxBitRate = 0
    /**
     * Dividing by 1000 turns the params value into a Double; for example, 15000 becomes 15.0. The
     * result never changes after construction.
     */
    private val _duration = playMediaFileParams.mediaFileDuration.toDouble() / 1000
    /**
     * This is the only media source, because mediaFiles() returns an empty list and
     * selectedMediaFile is null.
     */
    private val _mediaUrlString = playMediaFileParams.mediaFile
    private val _adFormat = AdFormat.EXTENSION
    private val _adExtensions = emptyList<VastExtension>()
    private val _creativeExtensions = emptyList<CreativeExtension>()
    // Resolved before the remaining fields below are set.
    private var _adType: Ad.AdType = apparentAdType()
    /**
     * The interactive info string is passed through as is. adParameters stays null, so callers
     * only ever receive the raw string.
     */
    private val _adParametersString = playMediaFileParams.interactiveInfo
    /**
     * Reported as true even though mediaFiles() is empty, because the media is reached through
     * mediaUrlString.
     */
    private val _hasFoundMediaFile = true
    private var _assetQuality : AssetQuality = AssetQuality.HIGH
    private val _isExtension = true

    /**
     * Starts false and changes only through this setter. It is independent of hasFoundCompanion,
     * which is always false here.
     */
    override var hasCompanion: Boolean
        get() = _hasCompanion
        set(value){
            _hasCompanion = value
        }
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
    override val extensions: List<VastExtension>
        get() = _adExtensions
    override val inlineAd: Ad? = null
    override val allCompanions: List<Companion>
        get() = emptyList()
    override val adParameters: AdParameters? = null
    override val adParametersString: String?
        get() = _adParametersString
    override val wrapperAds: List<Ad>? = null
    /**
     * Recomputed on every read, using no creative and the current duration.
     */
    override val skipOffset: Double?
        get() = AdUtils.getSkipOffsetFromStr(null, duration)
    override val hasFoundMediaFile: Boolean
        get() = _hasFoundMediaFile
    override val advertiser: Advertiser? = null
    override val width: Int? = null
    override val height: Int? = null
    override val creativeExtensions: List<CreativeExtension>
        get() = _creativeExtensions
    override val companionResource: String? = null
    override val companionResourceType: CompanionResourceType? = null
    override val allVastVerifications: List<Verification>
        get() = emptyList()
    override var assetQuality: AssetQuality
        get() = _assetQuality
        set(value) {
            _assetQuality = value
        }
    override val selectedCreativeForMediaUrl: Creative? = null
    override val selectedMediaFile: MediaFile? = null
    override val isExtension: Boolean
        get() = _isExtension
    /**
     * Stays false, because addAdCompanion never records a companion.
     */
    override val hasFoundCompanion: Boolean = false
    override val selectedCreativeForCompanion: Creative? = null
    override val selectedCompanionVast: Companion? = null
    override val errorUrlStrings: List<String>
        get() = emptyList()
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

    override fun impressions(): List<Impression> = emptyList()

    /**
     * Returns an empty list for every combination of event type and metric type.
     */
    override fun trackingEvents(
        type: Tracking.EventType,
        metricType: Tracking.MetricType
    ): List<Tracking> = emptyList()

    override fun mediaFiles(): List<MediaFile> = emptyList()

    /**
     * Ignores htmlData entirely. Companion resource, type and selection stay null, unlike
     * SilenceVoiceAd, which stores the HTML.
     */
    override fun addAdCompanion(htmlData: String) {
        return
    }
}
