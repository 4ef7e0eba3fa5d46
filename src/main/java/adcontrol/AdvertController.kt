/*
 * The listener receives this through AdvertListener.setController and calls loadAdvert on it.
 */
package adcontrol

/**
 * Handed by an advert holder (AIMAdView) to its [AdvertListener]: lets the listener start loading
 * the advert the holder shows.
 */
interface AdvertController {
    fun loadAdvert()
}
