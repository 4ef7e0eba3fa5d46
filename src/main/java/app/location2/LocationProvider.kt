/*
 * Base for location providers: implements LocationProviderApi and holds a mutable, typed config.
 */
package app.location2

abstract class LocationProvider<LPConfig : LocationProviderConfig> : LocationProviderApi {

    abstract var config: LPConfig

}
