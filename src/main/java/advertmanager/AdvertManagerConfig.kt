package advertmanager

import advert.AdvertProvider
import advert.AdvertProvidersConfig

/**
 * The advert providers the app registers with the [AdvertManager], in the order they are asked.
 */
class AdvertManagerConfig(providers: List<AdvertProvider>?) : AdvertProvidersConfig(providers) {
    ////////////////////////////////////////////////////////////////
    //region static
    ////////////////////////////////////////////////////////////////
    companion object {
        /**
         * No providers: until the app sets its config, the manager has no advert to give.
         */
        var defaultConfig = AdvertManagerConfig(null)
    }
    //endregion
}
