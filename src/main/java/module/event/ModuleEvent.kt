package module.event

import ad.module.AdBaseManagerForModules
import ad.module.ModuleAd
import ad.module.ModuleAdEvent
import com.ad.core.adBaseManager.AdEvent

/**
 * An event a manager raises for its modules: normal events carry extra data, error events the
 * error.
 */
class ModuleEvent(
    override val type: AdEvent.AdEventType,
    override val adBaseManagerForModules: AdBaseManagerForModules,
    override val ad: ModuleAd?,
    override val extraAdData: Map<String, Any?>? = null,
    override val error: Error? = null
) : ModuleAdEvent
