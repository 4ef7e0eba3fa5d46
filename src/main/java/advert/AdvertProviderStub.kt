/*
 * Base class for providers that are also Android Binder objects, so an instance can be returned
 * wherever Android expects an IBinder. It adds a config typed to an AdvertConfigDefaults subtype
 * and re-declares every AdvertProvider member as abstract, so each concrete subclass must
 * implement all five.
 */
package advert

import android.content.Context
import android.os.Binder
import player.core.MediaService

/**
 * Because config is an abstract var, subclasses must supply both its getter and setter, typed to
 * their own APConfig.
 */
abstract class AdvertProviderStub<APConfig: AdvertConfigDefaults> : Binder(), AdvertProvider {

    ////////////////////////////////////////////////////////////////
    //region vars
    ////////////////////////////////////////////////////////////////
    abstract var config: APConfig
    //endregion

    ////////////////////////////////////////////////////////////////
    //region listeners
    ////////////////////////////////////////////////////////////////
    abstract override fun addAdvertProviderListener(listener: AdvertProviderListener)
    abstract override fun removeAdvertProviderListener(listener: AdvertProviderListener)
    //endregion

    ////////////////////////////////////////////////////////////////
    //region clear down
    ////////////////////////////////////////////////////////////////
    abstract override fun clearDown()
    //endregion

    ////////////////////////////////////////////////////////////////
    //region overrides
    ////////////////////////////////////////////////////////////////
    abstract override fun getAdvertViewFor(context: Context, config: AdvertConfig): AdvertView?

    abstract override fun getAudioAdvertFor(advertConfig: AdvertConfig, service: MediaService, callback: (advertMedia: AdvertMedia) -> Unit): Boolean
    //endregion

}
