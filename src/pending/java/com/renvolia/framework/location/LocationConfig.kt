package com.renvolia.framework.location

import app.lifecycle2.AppLifecycleManager
import app.location2.LocationManagerConfig
import app.location2.LocationProviderApi

class LocationConfig(
    var lifecycleManager: AppLifecycleManager?,
    var locationProviders: List<LocationProviderApi>?
) : LocationManagerConfig() {
    companion object {
        /**
         * Default has no lifecycle manager and no providers, so requests find no provider until a
         * real config is set.
         */
        var defaultConfig = LocationConfig(null, null)
    }
}
