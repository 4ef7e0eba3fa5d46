/*
 * Callback contract for anything that wants the AIMAdEvent objects an AdvertView reports to its
 * registered listeners.
 */
package advert

import com.renvolia.framework.base.advert.AIMAdEvent

interface AdvertEventListener {

    ////////////////////////////////////////////////////////////////
    //region interface
    ////////////////////////////////////////////////////////////////
    fun onAdvertEvent(adEvent: AIMAdEvent)
    //endregion

}
