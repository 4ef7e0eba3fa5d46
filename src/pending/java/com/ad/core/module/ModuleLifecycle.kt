package com.ad.core.module

import kotlin.reflect.KClass

/**
 * A module with lifecycle methods.
 * An implementation of this interface should take care of initializing external dependencies, and initializing other module related resources.
 * The module will be provided a [ModuleLifecycleConfig] object by the ModuleLifecycleManager.
 */
interface ModuleLifecycle<T : ModuleLifecycleConfig> {

    /**
     * The unique ID of the module
     */
    val moduleId: String

    /**
     * The [KClass] related to the current [ModuleLifecycle]
     */
    val configClass: KClass<T>

    /**
     * The default [ModuleLifecycleConfig] of the module
     */
    fun defaultConfiguration(): T

    /**
     * Initialize the module
     */
    fun initialize(config: T, callback: (() -> Unit)?)

    /**
     * Uninitialize the module
     */
    fun uninitialize()

    /**
     * Get a [ModuleLifecycleConfig] for the [ModuleLifecycle]
     * for the given config, if it is valid, return the validated config
     * if not then return a custom, valid config
     */
    fun validatedConfiguration(config: Any?): T
}
