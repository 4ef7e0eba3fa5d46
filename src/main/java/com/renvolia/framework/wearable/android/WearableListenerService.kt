/*
 * Play Services listener service that is open for subclassing. Capability changes are logged and
 * forwarded to WearableProviderAndroid, while data and message events are only logged.
 */
package com.renvolia.framework.wearable.android

import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.MessageEvent
import logging.Logger

open class WearableListenerService : com.google.android.gms.wearable.WearableListenerService() {

    override fun onCapabilityChanged (capabilityInfo: CapabilityInfo) {
        super.onCapabilityChanged(capabilityInfo)
        Logger.d(this, "onCapabilityChanged : ${capabilityInfo.name}")
        // Only capability changes reach the provider.
        WearableProviderAndroid.onCapabilityChanged(capabilityInfo)
    }

    override fun onDataChanged(buff: DataEventBuffer) {
        // Each event in the buffer gets its own debug line.
        buff.forEach { ev ->
            Logger.d(this, "onDataChanged $ev")
        }
    }

    override fun onMessageReceived(ev: MessageEvent) {
        Logger.d(this, "onMessageReceived $ev")
    }
}
