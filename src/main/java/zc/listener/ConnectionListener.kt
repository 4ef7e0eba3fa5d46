/*
 * Turns Rad on or off whenever a ZC configuration event arrives, following the podcast Rad flag.
 */
package zc.listener

import app.zc.ZcConfigListener
import com.obleno.common.log.LogType
import com.obleno.core.zc.ZCEventType
import com.obleno.core.zc.model.ZCConfig
import logging.SdkLogger
import rad.control.RadController

class ConnectionListener : ZcConfigListener {
    /**
     * Every event type is handled alike, and the latest event's flag wins.
     */
    override fun onReceiveZCEvent(zcConfig: ZCConfig, eventType: ZCEventType) {
        SdkLogger.log(LogType.d, "ZCManagerListener", "Rad enabled: ${zcConfig.podcast.rad.enabled}")
        // Enable/Disable Rad based on zc flag
        RadController.disabled = !zcConfig.podcast.rad.enabled
    }
}
