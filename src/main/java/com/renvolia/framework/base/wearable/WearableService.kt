package com.renvolia.framework.base.wearable

import android.os.Binder

/**
 *
 * A Binder based controller for sending/receiving messages between wear devices and their peers,
 * listening to the callbacks of its providers.
 *
 */
abstract class WearableService<WConfig : WearableConfig> : Binder(), WearableController2, WearableListener {

    /**
     * Concrete services supply their own config subtype through WConfig.
     */
    abstract var config: WConfig

}
