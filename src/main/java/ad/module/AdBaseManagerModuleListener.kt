/*
 * Extends the base manager listener with a callback for events that carry a module manager and a
 * ModuleAdEvent, next to the plain and error event callbacks.
 */
package ad.module

import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.AdBaseManager
import com.ad.core.adBaseManager.AdBaseManagerListener

interface AdBaseManagerModuleListener : AdBaseManagerListener {
    override fun onEventErrorReceived(adBaseManager: AdBaseManager, event: AdEvent, error: Error)
    override fun onEventReceived(adBaseManager: AdBaseManager, event: AdEvent)
    fun onModuleEventReceived(adBaseManagerForModules: AdBaseManagerForModules, event: ModuleAdEvent)
}
