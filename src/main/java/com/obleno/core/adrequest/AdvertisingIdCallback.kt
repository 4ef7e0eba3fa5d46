/*
 * Receives an advertising identifier and a limit-ad-tracking flag, writes both into the macro
 * context, then asks the owner to resolve ads with that context. Non-null ads become a new
 * AdManager configured from the owner's request; otherwise the error goes to onResult with a null
 * manager.
 */
package com.obleno.core.adrequest

import ad.module.ModuleEventDispatcher
import com.ad.core.macro.MacroContext
import ads.manager.AdRequestManager
import ad.manager.AdManager

internal class AdvertisingIdCallback(
    private val owner: AdRequestManager,
    private val macroContext: MacroContext,
    private val onResult: (AdManager?, Error?) -> Unit,
) : (String?, Boolean) -> Unit {

    override fun invoke(ifa: String?, lat: Boolean) {
        // Both values are written before resolveAds, so ad resolution runs with them already in
        // the context.
        macroContext.ifa = ifa
        macroContext.limitAdTracking = lat

        owner.resolveAds(macroContext) { ads, adsByType, adsError, _ ->
            if (ads != null) {
                val newManager = AdManager(
                    ads,
                    adsByType.orEmpty(),
                    owner.maxAds,
                    owner.adRequest.enableEmptyAdsReporting
                )
                // The manager shares this same macro context object rather than a new one.
                newManager.macroContext = macroContext
                newManager.analyticsLifecycle = owner.adRequest.analyticsLifecycle
                newManager.palNonceHandler = owner.adRequest.palNonceHandler
                owner.logAdManagerCreated(newManager)
                ModuleEventDispatcher.adManagerCreatedWith(newManager)
                onResult(newManager, null)
            } else {
                // Any case without ads ends here.
                onResult(null, adsError)
            }
        }
    }
}
