/*
 * Routes advert requests to the providers of the current config. It asks each provider in list
 * order and stops at the first that answers, so the order of the list sets priority. The list is
 * read from config on every call, so a new config applies at once, and a null list gives no
 * adverts.
 */
package advertmanager

import advert.AdvertConfig
import advert.AdvertMedia
import advert.AdvertProvider
import advert.AdvertServiceBinder
import advert.AdvertView
import android.content.Context
import logging.Logger
import player.core.MediaService

/**
 * Joins the registered advert providers: a request goes to each provider in the order of the
 * config, and the first one that serves the requested advert type answers it. Providers answer
 * "nothing" (a null view, or false for audio) for types that are not theirs, or when they have no
 * advert at hand.
 */
object AdvertManager : AdvertServiceBinder<AdvertManagerConfig>() {

    ////////////////////////////////////////////////////////////////
    //region vars
    ////////////////////////////////////////////////////////////////
    override var config: AdvertManagerConfig = AdvertManagerConfig.defaultConfig

    private val providers: List<AdvertProvider>
        get() = config.providers ?: emptyList()
    //endregion

    ////////////////////////////////////////////////////////////////
    //region advert actions
    ////////////////////////////////////////////////////////////////
    /**
     * The view of the first provider that has one for this config's advert type; null when none
     * has an advert.
     */
    fun getAdvertViewFor(context: Context, config: AdvertConfig): AdvertView? {
        for (provider in providers) {
            // Returns on the first non-null view, so later providers are never asked; with
            // providers A then B, if A returns a view, B is skipped.
            provider.getAdvertViewFor(context, config)?.let { return it }
        }
        Logger.i(this, "No advert for $config")
        return null
    }

    /**
     * Asks the providers in turn for an audio advert; true once one of them has taken the request
     * (it then answers through the callback), false when no provider has an audio advert.
     */
    fun getAudioAdvertFor(advertConfig: AdvertConfig, service: MediaService, callback: (advertMedia: AdvertMedia) -> Unit): Boolean {
        for (provider in providers) {
            // A true answer means that provider now owns the callback; the loop stops so no second
            // provider can also answer through it.
            if (provider.getAudioAdvertFor(advertConfig, service, callback)) return true
        }
        Logger.i(this, "No audio advert for $advertConfig")
        return false
    }
    //endregion

    ////////////////////////////////////////////////////////////////
    //region clear down
    ////////////////////////////////////////////////////////////////
    override fun clearDown() {
        // Only providers in the current config are cleared; providers of a config that was
        // replaced earlier are not reached here.
        providers.forEach { it.clearDown() }
    }
    //endregion

}
