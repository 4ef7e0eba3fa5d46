/*
 * Ordinals follow declaration order, so WIFI is 0 and UNKNOWN is 3.
 */
package com.renvolia.framework.base.util.connectivity

/**
 * The kind of network the device is connected through.
 */
enum class NetworkType {
    WIFI,
    ETHERNET,
    CELLULAR,
    UNKNOWN
}
