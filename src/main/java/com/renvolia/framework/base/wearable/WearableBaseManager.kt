package com.renvolia.framework.base.wearable

/**
 * Base of the wearable manager: it sends messages to the connected wearable nodes through the
 * providers of its config, and the providers report back to it as their [WearableListener].
 */
abstract class WearableBaseManager<Config : WearableConfig> : WearableController2, WearableListener {

    /** the providers, image loader and app initialiser the manager works with */
    abstract var config: Config
}
