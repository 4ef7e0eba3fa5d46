/*
 * Enumerates the media-file quality choices an integrator can set.
 */
package com.ad.core.cache

/**
 * Which media file of an ad is chosen by its bitrate: the LOW, MEDIUM or HIGH quality range, or
 * AUTO to choose by the network the device is on.
 */
enum class AssetQuality {
    LOW,
    MEDIUM,
    HIGH,
    AUTO,
}
