/*
 * Module-facing ad event: narrows the ad to ModuleAd and adds the emitting manager and any error.
 */
package ad.module

import com.ad.core.adBaseManager.AdEvent

interface ModuleAdEvent : AdEvent {
    override val ad: ModuleAd?
    val adBaseManagerForModules: AdBaseManagerForModules
    val error: Error?
    override val extraAdData: Map<String, Any?>?
    override val type: AdEvent.AdEventType
}
