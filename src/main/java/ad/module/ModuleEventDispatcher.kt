/*
 * Keeps one shared list of ModuleEventListener objects, guarded by a lock on that list. When a
 * manager is created, the dispatcher subscribes itself as that manager's module listener and
 * announces the manager to every listener. After that, base events from module-capable managers
 * are wrapped in ModuleEvent and fanned out, while module events pass through unchanged. Listeners
 * added after a manager is announced are not told about that manager.
 */
package ad.module

import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.AdBaseManager
import module.event.ModuleEvent
import podcast.AdDownloadSetup
import ad.manager.AdManager
import ad.playback.AdBreakManager

// Forwards the events of the ad base managers, as well as module events, to the registered module event listeners
object ModuleEventDispatcher : AdBaseManagerModuleListener {

    private val moduleContainers: ArrayList<ModuleEventListener> = arrayListOf()
    internal fun getModuleContainerList(): ArrayList<ModuleEventListener> {
        return moduleContainers
    }

    fun add(moduleEventListener: ModuleEventListener) {
        synchronized(moduleContainers) {
            // Compares with equals, so a listener already present, or one equal to it, is not
            // added twice; registration order is delivery order.
            val moduleContainer = moduleContainers.firstOrNull {
                it == moduleEventListener
            }
            if (moduleContainer == null) {
                moduleContainers.add(moduleEventListener)
            }
        }
    }

    /**
     * Empties the list exactly as removeAll does; managers already subscribed keep the dispatcher
     * as their listener.
     */
    fun initialize() {
        synchronized(moduleContainers) {
            moduleContainers.clear()
        }
    }

    override fun onEventErrorReceived(adBaseManager: AdBaseManager, event: AdEvent, error: java.lang.Error) {
        when (adBaseManager) {
            is AdBaseManagerForModules -> {
                // The check `is ModuleAd?` also passes a null ad, so events without an ad are
                // still forwarded with a null ad. Ads of other types are dropped, as are events
                // from managers that are not AdBaseManagerForModules.
                if (event.ad is ModuleAd? ) {
                    synchronized(moduleContainers) {
                        // Iterates a snapshot while holding the lock. Because the lock is
                        // reentrant, a listener may add or remove listeners on the same thread
                        // without disturbing the loop.
                        for (moduleContainer in moduleContainers.toList()) {
                            moduleContainer.onEventReceived(ModuleEvent(event.type, adBaseManager, event.ad as? ModuleAd, error = error))
                        }
                    }
                }
            }
        }
    }

    override fun onEventReceived(adBaseManager: AdBaseManager, event: AdEvent) {
        when (adBaseManager) {
            is AdBaseManagerForModules -> {
                if (event.ad is ModuleAd? ) {
                    synchronized(moduleContainers) {
                        for (moduleContainer in moduleContainers.toList()) {
                            // Unlike the error path, the event's extraAdData is carried over and
                            // no error is set.
                            moduleContainer.onEventReceived(ModuleEvent(event.type, adBaseManager, event.ad as? ModuleAd?, extraAdData = event.extraAdData))
                        }
                    }
                }
            }
        }
    }

    override fun onModuleEventReceived(adBaseManagerForModules: AdBaseManagerForModules, event: ModuleAdEvent) {
        synchronized(moduleContainers) {
            for (moduleContainer in moduleContainers.toList()) {
                moduleContainer.onEventReceived(event)
            }
        }
    }

    fun remove(moduleEventListener: ModuleEventListener) {
        synchronized(moduleContainers) {
            // Removes every entry equal to the listener; an unknown listener leaves the list
            // unchanged.
            moduleContainers.removeAll {
                it == moduleEventListener
            }
        }
    }

    fun removeAll() {
        synchronized(moduleContainers) {
            moduleContainers.clear()
        }
    }

    // Passes a module event on to every registered listener
    internal fun sendModuleEvent(moduleEvent: ModuleAdEvent) {
        synchronized(moduleContainers) {
            for (moduleContainer in moduleContainers.toList()) {
                moduleContainer.onEventReceived(moduleEvent)
            }
        }
    }

    // Subscribes to a newly created manager and hands it to every registered listener
    internal fun adManagerCreatedWith(adManager: AdManager) {
        // Registers the dispatcher on the manager first, then tells each listener about the
        // manager while holding the lock.
        adManager.addModuleListener(this)
        synchronized(moduleContainers) {
            for (moduleContainer in moduleContainers) {
                moduleContainer.onReceivedAdBaseManagerForModules(adManager)
            }
        }
    }

    internal fun adBaseManagerCreatedWith(adBreakManager: AdBreakManager) {
        adBreakManager.addModuleListener(this)
        synchronized(moduleContainers) {
            for (moduleContainer in moduleContainers) {
                moduleContainer.onReceivedAdBaseManagerForModules(adBreakManager)
            }
        }
    }

    internal fun adBaseManagerCreatedWith(adPodcastBreakManager: AdDownloadSetup) {
        adPodcastBreakManager.addModuleListener(this)
        synchronized(moduleContainers) {
            for (moduleContainer in moduleContainers) {
                moduleContainer.onReceivedAdBaseManagerForModules(adPodcastBreakManager)
            }
        }
    }
}
