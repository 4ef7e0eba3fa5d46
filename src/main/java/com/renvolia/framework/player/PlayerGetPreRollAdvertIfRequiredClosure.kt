package com.renvolia.framework.player

import advert.AdvertMedia

/**
 * PlayerGetPreRollAdvertIfRequiredClosure (PlayerGetPreRollAdvertIfRequiredClosure.kt)
 * The callback used to report when the advert processing has completed
 *
 */
internal class PlayerGetPreRollAdvertIfRequiredClosure(
    private val callback: (Pair<AdvertMedia?, Boolean>) -> Unit
) : (AdvertMedia?) -> Unit {

    /**
     * Always sets the second flag to true, meaning an advert lookup was actually made; the no-fill
     * event depends on it.
     */
    override fun invoke(media: AdvertMedia?) {
        callback.invoke(Pair(media, true))
    }
}
