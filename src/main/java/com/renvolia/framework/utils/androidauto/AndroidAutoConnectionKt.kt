package com.renvolia.framework.utils.androidauto

import android.content.Context

/**
 * Returns true if device is running in [UI_MODE_TYPE_CAR] mode or is connected to Android Auto
 *
 * @receiver a [Context]
 * @return true if device is running in [UI_MODE_TYPE_CAR] mode or is connected to Android Auto
 */
fun Context.isAndroidAutoConnected(): Boolean {
    // Uses the shared monitor state, so the projection result depends on that monitor having been
    // able to observe the car connection.
    return ConnectionMonitor.isAndroidAutoConnected(this)
}
