package com.renvolia.framework.base.util.connectivity

/**
 * The kind of network the device is connected through, as resolved by the network monitor.
 */
enum class NetworkType {
    WIFI,
    ETHERNET,
    CELLULAR,
    UNKNOWN
}
