/*
 * Contract for an ad module keyed by id and typed by its configuration class, with setup and
 * teardown hooks.
 */
package ad.module

import kotlin.reflect.KClass

interface AdModule<T : ModuleConfiguration> {
    val configClass: KClass<T>
    val moduleId: String

    fun activityOnDestroy() {}
    fun defaultConfiguration(): T
    fun initialize(config: T, completion: (() -> Unit)?)
    fun uninitialize()
    fun validatedConfiguration(moduleConfig: Any?): T
}
