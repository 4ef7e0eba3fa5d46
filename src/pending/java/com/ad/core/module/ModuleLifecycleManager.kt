package com.ad.core.module

/**
 * A class for the management of the [ModuleLifecycle] objects
 */
object ModuleLifecycleManager {

    /**
     * Map of all modules, by module ID
     */
    private val modules = mutableMapOf<String, ModuleLifecycle<ModuleLifecycleConfig>>()

    /**
     * Link to the dictionary of all modules
     */
    val modulesMap get() = modules

    /**
     * Add module to the list of all modules
     */
    @Suppress("UNCHECKED_CAST")
    fun addModule(module: ModuleLifecycle<*>): Boolean {
        // Registration is first-wins: a second module with the same moduleId is rejected, and
        // false is returned.
        synchronized(modules) {
            return if (modules[module.moduleId] == null) {
                // This cast is unchecked. Callers must pass matching configs to initialize,
                // because a config of the wrong type fails only inside the module.
                modules[module.moduleId] = module as ModuleLifecycle<ModuleLifecycleConfig>
                true
            } else false
        }
    }

    /**
     * Remove module from the list of all modules
     */
    fun removeModule(module: ModuleLifecycle<*>) = synchronized(modules) {
        modules.remove(module.moduleId) != null
    }

    /**
     * Uninitialize and remove all modules
     */
    fun uninitialize() {
        // Unlike add and remove, this is not synchronized. Each module is uninitialized before the
        // whole map is cleared.
        modules.values.forEach { it.uninitialize() }
        modules.clear()
    }

    /**
     * Initialize the modules whose config, given by the host app, is enabled
     */
    fun initializeEnabledModules(getModuleLifecycleConfig: (moduleLifecycle: ModuleLifecycle<*>) -> ModuleLifecycleConfig?) {
        // Modules whose config is null or disabled are skipped, and the map iteration is not
        // synchronized.
        modulesMap.values.forEach { module ->
            val config = getModuleLifecycleConfig(module)
            if (config?.enabled == true) {
                module.initialize(config, null)
            }
        }
    }
}
