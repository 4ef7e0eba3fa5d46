/*
 * Enumerates the device conditions a podcast download can be made to wait for.
 */
package com.ad.core.podcast

/**
 * Conditions a podcast download waits for (WorkManager constraints); a connected network is always
 * required, NotRoaming narrows it to an unmetered home network.
 */
enum class DownloadCondition {
    BatteryNotLow,
    OnlyWhenCharging,
    StorageNotLow,
    NotRoaming
}
