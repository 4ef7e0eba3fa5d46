/*
 * Supplies the players and builds the stream objects they play. stationStream builds station
 * streams: it checks the URL and attaches the live ad tag. On-demand streams are offline media
 * streams that carry the on-demand ad tag. Both put the tag into the stream's extras only when it
 * is non-empty. Until setIPPlayerProviderConfig runs, the SDK provider keeps its default config;
 * that call builds a new one from the start-up ids and the shared player config.
 */
package app.config

import app.player2.AdsStreamConfig
import app.player2.ExoIPPlayerProvider
import app.player2.ExoPlayerWrapper
import com.renvolia.framework.base.player.PlayerControlsBase
import com.renvolia.framework.player.DefaultService
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.exo.common.AdsLoaderProviderType
import com.renvolia.templateapp.core.PlayerBearerProvider
import com.renvolia.templateapp.core.startup.Startup
import player.ObleNoConfig
import player.ObleNoPlayerProvider
import player.core.OfflineStream
import player.core.UrlStream
import java.io.Serializable
import java.net.MalformedURLException
import java.net.URL

/**
 * The app's player providers and the streams they play: station streams (HQ and LQ, with the
 * station's playout feed delay) and on-demand streams, each carrying the live or on-demand ad tag of
 * the station's IMA advert, which the ExoPlayer provider hands to its IMA ads loader. Network
 * streams play through ExoPlayer; downloaded files through the local ExoPlayer wrapper.
 */
object PlayerConfigProvider : PlayerBearerProvider {

    /** The extras key PlayerHelper reads the ad tag from. */
    private const val KEY_AD_TAG_URL = "ad_tag_url"

    /**
     * One provider, built with the IMA ads loader type and shared by the bearer getter and the SDK
     * config.
     */
    private val exoIPPlayerProvider =
        ExoIPPlayerProvider(AdsStreamConfig(adsLoaderProviderType = AdsLoaderProviderType.IMA))

    /**
     * Holds the ObleNo SDK settings (setIPPlayerProviderConfig); its config names the ExoPlayer
     * provider as the player it plays through.
     */
    val obleNoPlayerProvider = ObleNoPlayerProvider(ObleNoConfig.defaultConfig)

    /**
     * A getter over the shared instance, so every caller gets the same provider.
     */
    override val iPPlayerProvider: PlayerControlsBase<*, UrlStream>
        get() = exoIPPlayerProvider

    /**
     * Built with a default AdsStreamConfig, so unlike the network provider it is given no ads
     * loader type here.
     */
    override val localPlayerProvider: PlayerControlsBase<*, OfflineStream> =
        ExoPlayerWrapper(AdsStreamConfig())

    @Throws(MalformedURLException::class)
    override fun getHQIPBearerForStation(station: Startup.Station, imaAdvert: Startup.Advert?): UrlStream =
        stationStream(station.getHQStream(), station.getHQMimeValue(), station.playoutFeedDelayHQ, imaAdvert)

    @Throws(MalformedURLException::class)
    override fun getLQIPBearerForStation(station: Startup.Station, imaAdvert: Startup.Advert?): UrlStream =
        stationStream(station.getLQStream(), station.getLQMimeValue(), station.playoutFeedDelayLQ, imaAdvert)

    override fun getODIPBearerFor(
        theMediaUrl: String?,
        theMimeType: String?,
        persistPlaybackPosition: Boolean,
        imaAdvert: Startup.Advert?
    ): UrlStream = DefaultService.OfflineSource.OfflineMediaStream(
        theMediaUrl,
        theMimeType,
        persistPlaybackPosition
    ).apply {
        // With no advert, or no on-demand tag, the extras map is empty rather than null.
        theExtras = adTagExtras(imaAdvert?.onDemandAdTag)
    }

    /**
     * The ObleNo ids of the start-up config; empty when the config leaves them out.
     */
    override fun setIPPlayerProviderConfig(config: Startup.ObleNoSdk?) {
        obleNoPlayerProvider.config = ObleNoConfig(
            installationId = config?.androidInstallationId ?: "",
            playerId = config?.androidPlayerId ?: "",
            playerProviderIP = exoIPPlayerProvider,
            appLifecycleManager = Player.config.lifecycleManager,
            consentManager = null,
            creativeURLTransformer = Player.config.bearerMediaURLTransformer
        )
    }

    /**
     * A station without this stream gets one with no URL, which the player reports as invalid; a
     * URL that is there but malformed throws.
     */
    @Throws(MalformedURLException::class)
    private fun stationStream(
        mediaUrl: String?,
        mimeType: String?,
        playoutFeedDelay: Long,
        imaAdvert: Startup.Advert?
    ): UrlStream {
        // Building the URL only checks the string and the result is thrown away; a string with no
        // protocol, such as radio.mp3, throws MalformedURLException.
        if (mediaUrl != null) URL(mediaUrl)
        return Startup.Station.StationStream(mediaUrl, mimeType, false, playoutFeedDelay).apply {
            theExtras = adTagExtras(imaAdvert?.liveAdTag)
        }
    }

    private fun adTagExtras(adTag: String?): HashMap<String, Serializable> = hashMapOf<String, Serializable>().apply {
        // isNullOrEmpty keeps both null and an empty tag out, so when the key is present it always
        // maps to a non-empty tag.
        if (!adTag.isNullOrEmpty()) put(KEY_AD_TAG_URL, adTag)
    }
}
