/*
 * Empty marker interface that AdvertConfig uses to tag the kind of advert.
 */
package advert

interface AdvertType
