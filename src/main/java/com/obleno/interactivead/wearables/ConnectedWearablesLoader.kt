/*
 * Loads the connected wearables, marks them as obtained and then refreshes detection, in that
 * order.
 */
package com.obleno.interactivead.wearables

import detection.BaseDetector

internal suspend fun BaseDetector.loadConnectedWearables() {
    // With no dataStore, this stores null, but the flag below is still set.
    connectedWearables = dataStore?.getConnectedWearables()
    // Set before updateDetecting, so that call runs with the flag already true.
    hasObtainedConnectedWearables = true
    updateDetecting()
}
