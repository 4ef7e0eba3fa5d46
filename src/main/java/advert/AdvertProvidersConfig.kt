/*
 * Open, mutable holder for a nullable list of advert providers; the empty companion allows
 * companion extensions.
 */
package advert

open class AdvertProvidersConfig(var providers: List<AdvertProvider>?) {
    ////////////////////////////////////////////////////////////////
    //region static
    ////////////////////////////////////////////////////////////////
    companion object
    //endregion
}
