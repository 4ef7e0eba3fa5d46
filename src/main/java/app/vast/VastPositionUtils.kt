package app.vast

import ad.module.ModuleAd

/** Reads where an ad starts in its stream from its VAST extensions. */
object VastPositionUtils {
    /**
     * The position (seconds) of the first VAST extension that carries one, or null when none
     * does or it is not a number.
     */
    fun getCurrentPositionFromVastExtensions(adData: ModuleAd): Double? =
        adData.extensions?.firstOrNull { it.position != null }?.position?.trim()?.toDoubleOrNull()
}
