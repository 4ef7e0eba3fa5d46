package ixmelio

import com.obleno.cylalix.adsession.AdEvents
import com.obleno.cylalix.adsession.AdSession

object AdEventsFactory {
    fun create(adSession: AdSession): CylalixAdEvents {
        return CylalixAdEvents(provideAdEvents(adSession))
    }

    /**
     * Returns the unwrapped AdEvents; create wraps the same call in CylalixAdEvents.
     */
    fun provideAdEvents(adSession: AdSession): AdEvents {
        return AdEvents.createAdEvents(adSession)
    }
}
