package app.zc

import com.obleno.core.zc.ZCEventType
import com.obleno.core.zc.model.ZCConfig

/**
 * Describes a general callback interface to allow receiving updates regarding the ZC configuration.
 */
interface ZcConfigListener {
    /**
     * Notifies the listener of an update/change of the ZC configuration.
     *
     * @param zcConfig The new ZC configuration to provide the listener with.
     * @param event The type of event that was triggered to update the ZC.
     */
    fun onReceiveZCEvent(zcConfig: ZCConfig, event: ZCEventType)
}
