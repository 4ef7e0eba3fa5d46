package com.renvolia.framework.location.googleservices

import app.lifecycle2.AppLifecycleManager
import app.location2.LocationProviderConfig

/**
 * Config of the Google services location provider. The lifecycle manager lets the provider follow
 * the current activity, so it can ask the user to turn on location settings; without one the
 * request goes ahead with the settings as they are.
 */
class LocationProviderGSConfig(trackActivityLifecycle: AppLifecycleManager?) : LocationProviderConfig() {

    var lifecycleManager: AppLifecycleManager? = trackActivityLifecycle
}
