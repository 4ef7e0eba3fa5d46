/*
 * Owns one fallback collector and a map of collectors keyed by ad manager, and keeps the fallback
 * active only while no mapped collector is active. startCollecting registers the module listener,
 * initializes the activity listener registry and requests advertising settings through an updater
 * wrapping this object. cleanup reverses these steps and cleans every collector.
 */
package telroro

import ad.module.AdBaseManagerForModules
import ad.module.ModuleEventDispatcher
import ad.module.ModuleEventListener
import com.ad.core.AdvertisementSettings
import com.obleno.core.zc.model.ZCConfigMotionActivity
import com.obleno.datacollector.config.ConfigPolling
import com.obleno.datacollector.payload.OutsideCollectorStateUpdater
import datacollector.activity.ListenerRegistry

class OutsidePollingCollector(
    internal val baseURL: String,
    internal val configPolling: ConfigPolling,
    private val zcConfigMotionActivity: ZCConfigMotionActivity
) {
    internal var outsidePollingCollector: OutsideCollectorState? = null
    /**
     * Guarded by locking on the map itself wherever it is iterated here.
     */
    internal val pollingCollectorMap = mutableMapOf<AdBaseManagerForModules, OutsideCollectorState>()

    /**
     * Lazy, so it is created on first use, by startCollecting or by cleanup.
     */
    internal val transitionManager by lazy {
        ListenerRegistry(zcConfigMotionActivity.maxNumberOfActivities)
    }

    // The outside collector polls only while no ad-specific collector is active.
    internal fun updateOutsidePollingCollectorState() {
        synchronized(pollingCollectorMap) {
            val noneActive = pollingCollectorMap.none { (_, value) -> value.isActive }
            outsidePollingCollector?.isActive = noneActive
        }
    }

    fun cleanup() {
        outsidePollingCollector?.cleanup()
        outsidePollingCollector = null
        transitionManager.cleanup()
        ModuleEventDispatcher.remove(moduleConnector)
        // Entries are cleaned but not removed, so the map still holds them afterwards.
        synchronized(pollingCollectorMap) {
            pollingCollectorMap.forEach { (_, value) ->
                value.cleanup()
            }
        }
    }

    fun startCollecting() {
        ModuleEventDispatcher.add(moduleConnector)
        transitionManager.initialize()
        AdvertisementSettings.getAdvertisingSettings(OutsideCollectorStateUpdater(this))
    }

    /**
     * Created during construction with this object, before either startCollecting or cleanup can
     * use it.
     */
    internal val moduleConnector: ModuleEventListener = ModuleConnectorListener(this)
}
