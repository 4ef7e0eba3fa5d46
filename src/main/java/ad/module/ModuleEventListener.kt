package ad.module

/**
 * Receives module events and each new module-facing manager, notified by ModuleEventDispatcher.
 */
interface ModuleEventListener {
    fun onEventReceived(event: ModuleAdEvent)
    fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules)
}
