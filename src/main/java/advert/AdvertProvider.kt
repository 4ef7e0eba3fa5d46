/*
 * Contract for an advert source that hands out either an audio advert, delivered later through a
 * callback, or a view-based advert built for a given Context. Listeners can be added and removed,
 * and clearDown releases whatever the provider holds.
 */
package advert

import android.content.Context
import player.core.MediaService

interface AdvertProvider {

    ////////////////////////////////////////////////////////////////
    //region listeners
    ////////////////////////////////////////////////////////////////
    fun addAdvertProviderListener(listener: AdvertProviderListener)
    fun removeAdvertProviderListener(listener: AdvertProviderListener)
    //endregion

    ////////////////////////////////////////////////////////////////
    //region clear down
    ////////////////////////////////////////////////////////////////
    fun clearDown()
    //endregion

    ////////////////////////////////////////////////////////////////
    //region advert actions
    ////////////////////////////////////////////////////////////////
    fun getAudioAdvertFor(advertConfig: AdvertConfig, service: MediaService, callback: (advertMedia: AdvertMedia) -> Unit): Boolean
    /**
     * A null result means the provider has no view for this config.
     */
    fun getAdvertViewFor(context: Context, config: AdvertConfig): AdvertView?
    //endregion

}
