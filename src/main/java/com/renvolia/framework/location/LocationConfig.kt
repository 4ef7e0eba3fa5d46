/*
 * Holds the lifecycle manager and ordered provider list that LocationManager reads; defaultConfig
 * has neither, so it must be replaced before any provider can be asked.
 */
package com.renvolia.framework.location

import app.lifecycle2.AppLifecycleManager
import app.location2.LocationManagerConfig
import app.location2.LocationProviderApi

class LocationConfig(
    trackActivityLifecycle: AppLifecycleManager?,
    providers: List<LocationProviderApi>?
) : LocationManagerConfig() {
    var lifecycleManager: AppLifecycleManager? = trackActivityLifecycle
    var locationProviders: List<LocationProviderApi>? = providers

    companion object {
        var defaultConfig = LocationConfig(null, null)
    }
}
