/*
 * Holds the location provider settings plus an optional lifecycle manager; the shared default
 * instance starts with no manager.
 */
package app.context3

import app.lifecycle2.AppLifecycleManager
import app.location2.LocationProviderConfig

class LocationConfig(trackActivityLifecycle: AppLifecycleManager?) : LocationProviderConfig() {

    companion object {
        var defaultConfig = LocationConfig(
            null
        )
    }

    // App Lifecycle Manager
    var lifecycleManager: AppLifecycleManager? = trackActivityLifecycle
}
