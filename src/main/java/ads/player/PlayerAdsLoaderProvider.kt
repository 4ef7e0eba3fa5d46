/*
 * Lazily builds one ads loader per provider, bound to the given player, and passes ad events to
 * eventCallback as player events. Building reads the Context from AdsContextHolder, whose init
 * must run before the first request. LOADED is reported as AD_STARTED and ALL_ADS_COMPLETED as
 * AD_COMPLETE; other events are only logged.
 */
package ads.player

import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import logging.Logger

/**
 * Player ads loader provider
 * @property player the player
 * @property eventCallback player event callback - only handles AD_STARTED and AD_COMPLETE
 */
internal class PlayerAdsLoaderProvider(
    val player: Player,
    var eventCallback: ((AIMPlayerEvent) -> Unit)? = null
) : DefaultMediaSourceFactory.AdsLoaderProvider {

    private var adsLoader: ImaAdsLoader? = null

    override fun getAdsLoader(adsConfiguration: MediaItem.AdsConfiguration): AdsLoader? {
        // Every later call returns the cached loader, whatever configuration it is asked for.
        adsLoader?.let { return it }
        val context = AdsContextHolder.getContext()
        if (context != null) {
            val adsLoader = ImaAdsLoader.Builder(context)
                .setAdEventListener { adEvent -> handleAdEvent(this, adEvent) }
                .build()
            adsLoader.setPlayer(player)
            this.adsLoader = adsLoader
            return adsLoader
        }
        // Reached when the Context was collected; nothing is cached, so the next call tries again.
        return null
    }

    @Suppress("KDocMissingDocumentation")
    private fun handleAdEvent(provider: PlayerAdsLoaderProvider, event: AdEvent) {
        Logger.d(provider, event.toString())
        // A null eventCallback silently drops both mapped events.
        when (event.type) {
            AdEvent.AdEventType.LOADED -> eventCallback?.invoke(
                AIMPlayerEvent(
                    provider,
                    AIMPlayerEvent.PlayerEvent.AD_STARTED
                )
            )
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> eventCallback?.invoke(
                AIMPlayerEvent(
                    provider,
                    AIMPlayerEvent.PlayerEvent.AD_COMPLETE
                )
            )
            else -> {}
        }
    }
}
