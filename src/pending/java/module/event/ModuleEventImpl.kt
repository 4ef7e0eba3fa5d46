/*
 * Carries one module ad event as an immutable value.
 */
package module.event

import ad.module.AdBaseManagerForModules
import ad.module.ModuleAd
import ad.module.ModuleAdEvent
import com.ad.core.adBaseManager.AdEvent

/**
 * Type and manager are required, while ad, extra data and error default to null.
 */
data class ModuleEventImpl(
    override val type: AdEvent.a_2,
    override val adBaseManagerForModules: AdBaseManagerForModules,
    override val ad: ModuleAd? = null,
    override val extraAdData: Map<String, Any>? = null,
    override val error: Error? = null
) : ModuleAdEvent
