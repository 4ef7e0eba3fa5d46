/*
 * There are only two routes, so any route that is not LOCAL is REMOTE.
 */
package com.renvolia.framework.base.wearable.player

/**
 * Where playback runs while a wearable is in use: on this device, or on the connected node.
 */
enum class AIMWearablePlaybackRoute {
    LOCAL,
    REMOTE
}
