/*
 * Converts the Wi-Fi state to the Common.Wifi message, and back through WifiMapper. connected is
 * non-null, so it is always set first on the builder.
 */
package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Common
import proto.mapping.WifiMapper

/** Wi-Fi state of the device; state and ssid are left out of the message when unknown. */
data class WifiModel(
    val connected: Boolean,
    val state: String?,
    val ssid: String?
) {
    val protoStructure: Common.Wifi
        get() = Common.Wifi.newBuilder().setConnected(connected).also { builder ->
            state?.let { builder.setState(it) }
            ssid?.let { builder.setSsid(it) }
        }.build()

    companion object {
        fun instanceFromProtoStructure(wifi: Common.Wifi): WifiModel = WifiMapper.instanceFromProtoStructure(wifi)
    }
}
