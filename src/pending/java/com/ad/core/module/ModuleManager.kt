/*
 * Keeps a list of ModuleConnector objects, each wrapped in a ModuleContainer that adapts ad
 * manager events into module events. When an ad manager is created, the matching creation method
 * hands the manager to every module and passes each container to that manager. The container later
 * converts each AdEvent into an AdModuleEvent for its module. add, remove and removeAll lock the
 * list, while the forwarding loops iterate it without a lock.
 */
package com.ad.core.module

import com.ad.core.adBaseManager.AdBaseManager
import com.ad.core.adBaseManager.AdEvent

import e3.InlineMacroContextSource
import o3.AdModuleEvent
import u3.WrapperMacroContextSource
import y3.VastMacroContextSource

/**
 * Manages modules connected to AdManagers.
 * Passes the created ad managers and their events to the registered modules.
 */
object ModuleManager {

    /**
     * Shared by every ad manager; add, remove and removeAll synchronize on this list.
     */
    private val moduleContainers = arrayListOf<ModuleContainer>()

    /**
     * Returns the same list instance, so callers see later changes and can modify it.
     */
    internal val moduleContainerList: ArrayList<ModuleContainer>
        get() = this.moduleContainers

    /**
     * Sends a module event to all [moduleContainers]
     */
    internal fun sendModuleEvent(moduleEvent: ModuleEvent) {
        // Module events go straight to each module without passing through its container.
        moduleContainers.forEach {
            it.module.onEventReceived(moduleEvent)
        }
    }

    /**
     * Sends the [WrapperMacroContextSource] to all modules
     */
    internal fun adBaseManagerCreatedWith(adPodcastBreakManager: WrapperMacroContextSource) {
        // For each container, the module receives the manager first, then the container is passed
        // to the manager through s.
        moduleContainers.forEach { container ->
            container.module.onReceivedAdBaseManagerForModules(adPodcastBreakManager)
            adPodcastBreakManager.s(container)
        }
    }

    /**
     * Sends the [VastMacroContextSource] to all modules
     */
    internal fun adBaseManagerCreatedWith(adBreakManager: VastMacroContextSource) {
        // Same per-container order as the wrapper overload, using q.
        moduleContainers.forEach { container ->
            container.module.onReceivedAdBaseManagerForModules(adBreakManager)
            adBreakManager.q(container)
        }
    }

    /**
     * Sends the [InlineMacroContextSource] to all modules
     */
    internal fun adManagerCreatedWith(adManager: InlineMacroContextSource) {
        // Same per-container order as the other overloads, using x.
        moduleContainers.forEach { container ->
            container.module.onReceivedAdBaseManagerForModules(adManager)
            adManager.x(container)
        }
    }

    /**
     * Adds a module to the [moduleContainers] if is isn't already there
     */
    fun add(module: ModuleConnector) = synchronized(moduleContainers) {
        // Duplicates are detected by connector equality, so adding the same module twice keeps a
        // single container.
        var container = moduleContainers.find { container -> container.module == module }
        if (container == null) {
            container = ModuleContainer(module)
            moduleContainers.add(container)
        }
    }

    /**
     * Removes a module from the [moduleContainers] if is is there
     */
    fun remove(module: ModuleConnector) = synchronized(moduleContainers) {
        // Rebuilds the list instead of removing in place; every container whose module equals the
        // argument is dropped, and an absent module leaves the list unchanged.
        val filteredModuleContainers = moduleContainers.filter { container -> container.module != module }
        moduleContainers.clear()
        moduleContainers.addAll(filteredModuleContainers)
    }

    /**
     * Remove all module connectors
     */
    fun removeAll() = synchronized(moduleContainers) {
        moduleContainers.clear()
    }

    /**
     * Registered with ad managers as their listener, it forwards each event to its one module.
     */
    internal class ModuleContainer(val module: ModuleConnector) : AdManagerModuleListener {

        /**
         * Module events are passed on unchanged.
         */
        override fun onModuleEventReceived(adBaseManagerForModules: AdBaseManagerForModules, event: ModuleEvent) {
            module.onEventReceived(event)
        }

        override fun onEventReceived(adBaseManager: AdBaseManager, event: AdEvent) {
            // Events are dropped when the manager is not an AdBaseManagerForModules, or when the
            // ad exists but is not an AdDataForModules; an event with a null ad still goes through
            // with a null ad.
            val manager = adBaseManager as? AdBaseManagerForModules ?: return
            if (event.ad != null && event.ad !is AdDataForModules) return

            module.onEventReceived(
                AdModuleEvent(
                    event.type,
                    manager,
                    event.ad as? AdDataForModules,
                    event.extraAdData
                )
            )
        }

        /**
         * Filters like onEventReceived, but it attaches the error and does not forward
         * extraAdData.
         */
        override fun onEventErrorReceived(adBaseManager: AdBaseManager, event: AdEvent, error: Error) {
            val manager = adBaseManager as? AdBaseManagerForModules ?: return
            if (event.ad != null && event.ad !is AdDataForModules) return

            module.onEventReceived(
                AdModuleEvent(
                    event.type,
                    manager,
                    event.ad as? AdDataForModules,
                    error = error
                )
            )
        }
    }
}
