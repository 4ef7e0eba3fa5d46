/*
 * Holds Ad Manager settings with an optional lifecycle manager; the shared, replaceable default
 * has none.
 */
package com.renvolia.framework.adverts.google.admanager

import advert.AdvertConfigDefaults

import app.lifecycle2.AppLifecycleManager

class AdManagerConfig(val lifecycleManager: AppLifecycleManager?) : AdvertConfigDefaults() {
    @Suppress("unused")
    companion object {
        var defaultConfig: AdManagerConfig = AdManagerConfig(null)
    }
}
