package com.renvolia.framework.base.wearable

/**
 *
 * A provider is a transport layer for sending/receiving messages between wear devices and their peers.
 *
 */
abstract class WearableProvider<WPConfig : ProviderConfig> : WearableTransport {

    /**
     * Each provider declares its own ProviderConfig subtype through WPConfig.
     */
    abstract var config: WPConfig

}
