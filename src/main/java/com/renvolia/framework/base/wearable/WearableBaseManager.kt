package com.renvolia.framework.base.wearable

import android.os.Binder

/**
 * Base of the wearable manager: it sends messages to the connected wearable nodes through the
 * providers of its config, and the providers report back to it as their [WearableListener]. It is
 * also the binder the wearable service hands out when it is bound.
 */
abstract class WearableBaseManager<Config : WearableConfig> : Binder(), WearableController2, WearableListener {

    /** the providers, image loader and app initialiser the manager works with */
    abstract var config: Config
}
