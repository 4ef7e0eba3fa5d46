package advert

import android.os.Binder

/**
 * Base Binder for an advert service, typed by its providers config, so it can be passed wherever
 * Android expects an IBinder. Subclasses must supply the config and the clearDown that
 * AdvertClearable requires.
 */
abstract class AdvertServiceBinder<AMConfig: AdvertProvidersConfig> : Binder(), AdvertClearable {

    ////////////////////////////////////////////////////////////////
    //region vars
    ////////////////////////////////////////////////////////////////
    abstract var config: AMConfig
    //endregion

    ////////////////////////////////////////////////////////////////
    //region overrides
    ////////////////////////////////////////////////////////////////
    abstract override fun clearDown()
    //endregion

}
