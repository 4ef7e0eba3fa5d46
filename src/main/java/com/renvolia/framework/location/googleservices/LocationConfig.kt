/*
 * Provider configuration carrying an optional lifecycle manager; the shared defaultConfig has
 * none, so no activity callbacks get registered with it.
 */
package com.renvolia.framework.location.googleservices

import app.lifecycle2.AppLifecycleManager
import app.location2.LocationProviderConfig

class LocationConfig(
    trackActivityLifecycle: AppLifecycleManager?
) : LocationProviderConfig() {

    var lifecycleManager: AppLifecycleManager? = trackActivityLifecycle

    companion object {
        var defaultConfig: LocationConfig = LocationConfig(null)
    }
}
