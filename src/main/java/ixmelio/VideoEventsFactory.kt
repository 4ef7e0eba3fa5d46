/*
 * Wraps the MediaEvents the SDK creates for an ad session in a CylalixMediaEvents; create never
 * returns null.
 */
package ixmelio

import com.obleno.cylalix.adsession.AdSession
import com.obleno.cylalix.media.MediaEvents

object VideoEventsFactory {
    fun create(adSession: AdSession): CylalixMediaEvents {
        return CylalixMediaEvents(provideMediaEvents(adSession))
    }

    fun provideMediaEvents(adSession: AdSession): MediaEvents {
        return MediaEvents.createMediaEvents(adSession)
    }
}
