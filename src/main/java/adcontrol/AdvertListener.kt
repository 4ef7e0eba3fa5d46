/*
 * Three callbacks only: a listener that keeps the disposer can detach itself later, and must stop
 * using its controller once given null.
 */
package adcontrol

import com.renvolia.framework.base.advert.AIMAdEvent
import disposable.Disposable

/**
 * Listener of an advert holder (AIMAdView): it is given a disposer that detaches it from the
 * holder, the holder's controller (null once detached), and every advert event.
 */
interface AdvertListener {
    fun acquire(disposer: Disposable)
    fun setController(controller: AdvertController?)
    fun onAdvertEvent(event: AIMAdEvent)
}
