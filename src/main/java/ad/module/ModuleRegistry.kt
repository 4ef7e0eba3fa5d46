/*
 * Holds modules by id in a concurrent map and drives their lifecycle together. It covers
 * initialization from configuration supplied by the caller, activity teardown, and a full
 * uninitialize that also forgets every module.
 */
package ad.module

import java.util.concurrent.ConcurrentHashMap

object ModuleRegistry {

    val modulesMap = ConcurrentHashMap<String, AdModule<ModuleConfiguration>>()

    fun activityOnDestroy() {
        for (module in modulesMap.values) {
            module.activityOnDestroy()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun addModule(module: AdModule<*>): Boolean {
        // A second module with an existing id is rejected and the first one is kept.
        if (modulesMap[module.moduleId] != null) {
            return false
        }
        modulesMap[module.moduleId] = module as AdModule<ModuleConfiguration>
        return true
    }

    fun initializeEnabledModules(getModuleLifecycleConfig: (module: AdModule<*>) -> ModuleConfiguration?) {
        for (module in modulesMap.values) {
            // Null or disabled configurations skip the module; enabled ones are initialized
            // without a completion callback.
            getModuleLifecycleConfig(module)?.takeIf { it.enabled }?.let {
                module.initialize(it, null)
            }
        }
    }

    fun removeModule(module: AdModule<*>): Boolean {
        return modulesMap.remove(module.moduleId) != null
    }

    fun uninitialize() {
        for (module in modulesMap.values) {
            module.uninitialize()
        }

        modulesMap.clear()
    }
}
