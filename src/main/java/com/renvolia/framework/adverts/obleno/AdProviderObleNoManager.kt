/*
 * Supplies the companion display advert views and declines audio adverts. Host code assigns
 * config, which carries the player controller, and each assignment calls onInitialised on every
 * registered provider listener. getAdvertViewFor selects a view by advert type, and the metadata
 * key constants here are shared with the companion view.
 */
package com.renvolia.framework.adverts.obleno

import android.content.Context
import advert.AdvertConfig
import advert.AdvertMedia
import advert.AdvertProviderListener
import advert.AdvertProviderStub
import advert.AdvertType
import advert.AdvertView
import com.renvolia.framework.adverts.obleno.view.AIMObleNoCompanionAdView
import player.core.MediaService
import java.util.concurrent.CopyOnWriteArrayList

object AdProviderObleNoManager : AdvertProviderStub<ObleNoConfig>() {

    const val KEY_AD_SERVER_HOST = "ad_server_host"
    const val KEY_AD_DISPLAY_ZONE = "display_zone"
    const val KEY_AD_COMPANION_DURATION = "duration"
    const val KEY_AD_COMPANION_START = "start"
    const val KEY_AD_COMPANION_CONTEXT = "ctx"
    const val AD_COMPANION_META_DATA_ID = "ad_companion_metadata_id"


    enum class ObleNoAdvertType : AdvertType {
        AD_COMPANION
    }

    /**
     * Copy-on-write list, so each forEach runs over a snapshot and a listener may add or remove
     * listeners during its callback.
     */
    private val advertListeners: MutableList<AdvertProviderListener> = CopyOnWriteArrayList()
    override var config: ObleNoConfig = ObleNoConfig.defaultConfig
        set(value) {
            // The field is stored before listeners are notified, so onInitialised handlers already
            // see the new player; assigning an equal value still notifies.
            field = value
            advertListeners.forEach { it.onInitialised() }
        }

    override fun addAdvertProviderListener(listener: AdvertProviderListener) {
        if (advertListeners.contains(listener)) return
        advertListeners.add(listener)
    }

    override fun removeAdvertProviderListener(listener: AdvertProviderListener) {
        advertListeners.remove(listener)
    }

    /**
     * Always returns false and never invokes callback.
     */
    override fun getAudioAdvertFor(
        config: AdvertConfig,
        service: MediaService,
        callback: (AdvertMedia) -> Unit
    ): Boolean = false

    override fun getAdvertViewFor(context: Context, config: AdvertConfig): AdvertView? {
        return when (config.advertType) {
            ObleNoAdvertType.AD_COMPANION -> createCompanionView(context, config)
            else -> null
        }
    }

    override fun clearDown() {
    }

    private fun createCompanionView(ctx: Context, c: AdvertConfig): AdvertView {
        val adView = AIMObleNoCompanionAdView(ctx)
        // Reads the provider-wide config, not c; with no player the view is returned without init,
        // so loadAdvert registers no player listener and no request is ever made.
        config.player?.let {
            // Casting to non-null types throws if the key is missing or holds another type, so
            // callers must put a String host and an Int zone in the metadata.
            val serverUrl = c.metadata[KEY_AD_SERVER_HOST] as String
            val displayZone = c.metadata[KEY_AD_DISPLAY_ZONE] as Int
            adView.init(serverUrl, displayZone, it)
        }
        return adView
    }

}
