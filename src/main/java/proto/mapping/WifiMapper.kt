/*
 * Maps a Wi-Fi message to WifiModel, with connected always copied and state and SSID optional.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.WifiModel
import com.obleno.datacollector.internal.proto.messages.Common.Wifi

object WifiMapper {
    fun instanceFromProtoStructure(wifi: Wifi): WifiModel {
        // State and SSID become null when unset, so an empty default is never taken for a real
        // value.
        val state = if (wifi.hasState()) {
            wifi.state
        } else null
        val ssid = if (wifi.hasSsid()) {
            wifi.ssid
        } else null

        return WifiModel(
            wifi.connected,
            state,
            ssid
        )
    }
}
