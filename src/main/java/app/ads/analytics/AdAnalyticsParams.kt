package app.ads.analytics

import ad.module.AdBaseManagerForModules
import ad.module.ModuleAd
import app.analytics2.defaultAnalyticsParams as analyticsDefaultParams
import com.ad.core.adFetcher.model.Ad
import com.ad.core.macro.MacroContext

object AdAnalyticsParams {
/**
 * Builds analytics parameters for an ad event, starting from the shared defaults; every null input
 * simply omits its keys.
 */
fun defaultAnalyticsParams(
    adBaseManagerForModules: AdBaseManagerForModules?,
    adDataForModules: ModuleAd?,
    macroContext: MacroContext?
): MutableMap<String, Any> {
    val params: MutableMap<String, Any> = analyticsDefaultParams().toMutableMap()
    if (adBaseManagerForModules != null) {
        // Each optional field is added only when present, so missing keys mean unknown rather than
        // zero.
        adBaseManagerForModules.analyticsLifecycle?.also { params["adsLifecycleId"] = it.id }
        params["adCount"] = adBaseManagerForModules.ads.size
        adBaseManagerForModules.adPlayer?.also { params["volume"] = it.volume }
    }
    // The manager's macro context, if any, takes precedence over the one passed in
    (adBaseManagerForModules?.macroContext ?: macroContext)?.transactionId?.also { params["transactionId"] = it }
    adDataForModules?.id?.also { params["adId"] = it }
    // Skip offset is stored as Double whatever its source numeric type.
    adDataForModules?.skipOffset?.also { params["skipOffset"] = it }
    adDataForModules?.apparentAdType()?.also { params["adType"] = it.rawValue }
    adDataForModules?.inlineAd?.inLine?.adSystem?.value?.also { params["adSystem"] = it }
    adDataForModules?.inlineAd?.sequence?.also { params["adSequence"] = it }
    adDataForModules?.selectedCreativeForMediaUrl?.creativeId?.also { params["creativeId"] = it }
    // NB: Set audio asset width/height to be same as companion asset width/height (if it exists):
    if (adDataForModules?.apparentAdType() == Ad.AdType.AUDIO) {
        adDataForModules.selectedCompanionVast?.width?.also { params["width"] = it }
        adDataForModules.selectedCompanionVast?.height?.also { params["height"] = it }
        // NB: Set asset width/height to be same as media file width/height for non-audio:
    } else {
        // A null ad also lands here and adds nothing.
        adDataForModules?.selectedMediaFile?.width?.also { params["width"] = it }
        adDataForModules?.selectedMediaFile?.height?.also { params["height"] = it }
    }
    return params
}
}
