/*
 * Holds AdMob settings with an optional lifecycle manager; the shared, replaceable default carries
 * none.
 */
package com.renvolia.framework.adverts.google.admob

import advert.AdvertConfigDefaults

import app.lifecycle2.AppLifecycleManager

class AdMobConfig(val lifecycleManager: AppLifecycleManager?) : AdvertConfigDefaults() {
    companion object {
        var defaultConfig: AdMobConfig = AdMobConfig(null)
    }
}
