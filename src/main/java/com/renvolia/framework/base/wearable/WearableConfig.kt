package com.renvolia.framework.base.wearable

import app.image2.ImageRequestFactory

/**
 * configuration for a @WearableService
 */
open class WearableConfig (

        open var wearableProviders: List<WearableProvider<*>>,
        open val appInitHandler : AppInitHandler,
        open var imageRequestFactory: ImageRequestFactory? = null
)
