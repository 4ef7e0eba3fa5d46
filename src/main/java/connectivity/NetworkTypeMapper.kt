/*
 * Turns the device's current network state into the ad layer's InternetConnectionType. A cellular
 * state is resolved through its TelephonyManager network type code into a generation bucket, and
 * every other state collapses into one of a few fixed values. Nothing is remembered between calls,
 * so the result depends only on the argument.
 */
package connectivity

import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_GSM
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import com.ad.core.utils.phone.InternetConnectionType
import com.ad.core.utils.phone.InternetConnectionType.CEL_2G
import com.ad.core.utils.phone.InternetConnectionType.CEL_2_5G
import com.ad.core.utils.phone.InternetConnectionType.CEL_2_75G
import com.ad.core.utils.phone.InternetConnectionType.CEL_3G
import com.ad.core.utils.phone.InternetConnectionType.CEL_3_5G
import com.ad.core.utils.phone.InternetConnectionType.CEL_3_55G
import com.ad.core.utils.phone.InternetConnectionType.CEL_3_6G
import com.ad.core.utils.phone.InternetConnectionType.CEL_3_75G
import com.ad.core.utils.phone.InternetConnectionType.CEL_4G
import com.ad.core.utils.phone.InternetConnectionType.CEL_5G
import com.ad.core.utils.phone.InternetConnectionType.CELLULAR
import com.ad.core.utils.phone.InternetConnectionType.UNKNOWN
import com.ad.core.utils.phone.InternetConnectionType.WIFI
import network.state.NetworkState
import network.state.NetworkState.EthernetState

  abstract class NetworkTypeMapper {
    companion object {
      /**
       * Accepts null and maps it to UNKNOWN, so callers can pass a state that was never obtained.
       * For example, a CellularState with NETWORK_TYPE_LTE yields CEL_4G, and one with
       * NETWORK_TYPE_NR yields CEL_5G.
       */
      internal fun toInternetConnectionType(networkState: NetworkState?): InternetConnectionType =
        when (networkState) {
          is NetworkState.CellularState -> {
            // Sixteen codes are listed, and several share a bucket: GPRS, 1xRTT and IDEN give
            // CEL_2_5G, CDMA and GSM give CEL_2G, and EVDO_0, HSDPA and HSPA give CEL_3_5G. Any
            // other code on a cellular state falls back to plain CELLULAR rather than UNKNOWN.
            when (networkState.networkTypeCode) {
              NETWORK_TYPE_GPRS -> CEL_2_5G
              NETWORK_TYPE_EDGE -> CEL_2_75G
              NETWORK_TYPE_UMTS -> CEL_3G
              NETWORK_TYPE_CDMA -> CEL_2G
              NETWORK_TYPE_EVDO_0 -> CEL_3_5G
              NETWORK_TYPE_EVDO_A -> CEL_3_55G
              NETWORK_TYPE_1xRTT -> CEL_2_5G
              NETWORK_TYPE_HSDPA -> CEL_3_5G
              NETWORK_TYPE_HSPA -> CEL_3_5G
              NETWORK_TYPE_IDEN -> CEL_2_5G
              NETWORK_TYPE_EVDO_B -> CEL_3_6G
              NETWORK_TYPE_LTE -> CEL_4G
              NETWORK_TYPE_HSPAP -> CEL_3_75G
              NETWORK_TYPE_GSM -> CEL_2G
              NETWORK_TYPE_TD_SCDMA -> CEL_3G
              NETWORK_TYPE_NR -> CEL_5G
              else -> CELLULAR
            }

          }
          // Both no-connection states report CELLULAR, so the result alone does not separate them
          // from a cellular link with an unlisted code.
          NetworkState.NoConnection, NetworkState.NoConnectionState -> CELLULAR
          NetworkState.UnknownState -> UNKNOWN
          is NetworkState.WifiState -> WIFI
          // Ethernet has no value of its own in InternetConnectionType and is reported the same as
          // Wi-Fi.
          EthernetState -> WIFI
          null -> UNKNOWN
        }

    }
  }
