/*
 * Bundles the wearable providers, app-init handler, optional image request factory and optional
 * lifecycle manager. Only the first three are passed to the base config; the lifecycle manager is
 * stored only on this subclass.
 */
package com.renvolia.framework.wearable

import app.image2.ImageRequestFactory
import app.lifecycle2.AppLifecycleManager
import com.renvolia.framework.base.wearable.AppInitHandler
import com.renvolia.framework.base.wearable.WearableProvider

class WearableConfig(
    override var wearableProviders : List<WearableProvider<*>>,
    override val appInitHandler : AppInitHandler,
    override var imageRequestFactory: ImageRequestFactory? = null,
    var lifecycleManager: AppLifecycleManager?
) : com.renvolia.framework.base.wearable.WearableConfig(
    wearableProviders = wearableProviders,
    appInitHandler = appInitHandler,
    imageRequestFactory = imageRequestFactory
) {

    companion object {

        /**
         * Shared fallback with an empty provider list, a NoOpAppInitHandler and no image factory
         * or lifecycle manager.
         */
        val defaultConfig = WearableConfig(
            wearableProviders = ArrayList(),
            appInitHandler = NoOpAppInitHandler(),
            imageRequestFactory = null,
            lifecycleManager = null
        )
    }
}
