package app.location2

import com.renvolia.framework.base.location.AIMLocationEvent

/**
 * Listener for changes to the device location.
 */
interface LocationEventListener {

    /**
     * Called once for each location event delivered to this listener.
     */
    fun locationEventReceived(evt: AIMLocationEvent)

}
