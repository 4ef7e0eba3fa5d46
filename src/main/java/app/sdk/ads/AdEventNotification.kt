/*
 * An AdEvent holding a type, an optional ad and optional extra data.
 */
package app.sdk.ads

import ad.module.ModuleAd
import com.ad.core.adBaseManager.AdEvent

class AdEventNotification(override val type: AdEvent.AdEventType, override val ad: ModuleAd?, override val extraAdData: Map<String, Any?>? = null): AdEvent
