/*
 * Sends ad tracking beacons and logs matching analytics events for module ads. Most report methods
 * fire URLs carried by the ad itself only when shouldFire is true. They then fire the extra URLs
 * returned by the manager's adapter whenever an adapter is set, regardless of shouldFire. Beacons
 * go through ClickUrlFirer, expanded against the manager or against a MacroContext holding a VAST
 * error code, except that the caller-given no-ad URL is sent as is. The only state is the list of
 * ads whose impressions were already reported, which cleanup empties.
 */
package talrolin

import androidx.annotation.VisibleForTesting
import app.ads.analytics.AdAnalyticsParams
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.macro.MacroContext
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.macro.VASTErrorCode
import ad.module.AdBaseManagerForModules
import ad.module.ModuleAd
import app.sdk.core.AppContextHolder
import ad.click.ClickUrlFirer

class AdEventReporter {

    /**
     * Ads already handled by reportImpressions, matched with contains. It is a list, so each
     * lookup scans every ad seen since the last cleanup.
     */
    @VisibleForTesting
    internal val adsWithImpressionsFired = mutableListOf<ModuleAd>()

    /**
     * Emptying the list lets the same ads report impressions again.
     */
    internal fun cleanup() {
        adsWithImpressionsFired.clear()
    }

    internal fun reportCompanionClickUrls(adBaseManagerForModules: AdBaseManagerForModules, ad: ModuleAd) {
        // Only adapter-supplied URLs fire here, expanded against the manager, and no analytics
        // event is logged.
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForCompanionClickTracking(adBaseManagerForModules, ad)?.forEach { url ->
            fireUrl(adBaseManagerForModules, url)
        }
    }

    internal fun reportEmptyAdUrl(adBaseManagerForModules: AdBaseManagerForModules) {
        // Nothing is fired directly and nothing is logged. Only the adapter's no-ad URLs go out,
        // each expanded with the NO_VAST_RESPONSE_AFTER_WRAPPER code.
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForNoAd(adBaseManagerForModules, "")?.forEach { url ->
            ClickUrlFirer.fireWithMacroExpansion(url, MacroContext(errorCode = VASTErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER), null)
        }
    }

    internal fun reportErrors(adBaseManagerForModules: AdBaseManagerForModules, ad: ModuleAd, vastErrorCode: VASTErrorCode?, shouldFire: Boolean) {
        // A null code falls back to GENERAL_LINEAR_ERROR, and that one code feeds both the ad's
        // own error URLs and the adapter lookup.
        val errorCode = vastErrorCode ?: VASTErrorCode.GENERAL_LINEAR_ERROR
        if (shouldFire) {
            ad.errorUrlStrings.forEach { url ->
                ClickUrlFirer.fireWithMacroExpansion(url, MacroContext(errorCode = errorCode), null)
                // One fire-error event is logged per error URL, so an ad with three error URLs
                // yields three events and an ad with none logs nothing.
                logEvent(
                    event = "fire-error",
                    params = mutableMapOf<String, Any>().apply { putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManagerForModules, ad, null)) },
                    customData = adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
                )
            }
        }
        // Adapter error URLs fire even when shouldFire is false.
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForError(errorCode, adBaseManagerForModules, ad)?.forEach { url ->
            ClickUrlFirer.fireWithMacroExpansion(url, MacroContext(errorCode = errorCode), null)
        }
    }

    internal fun reportImpressions(adBaseManagerForModules: AdBaseManagerForModules, ad: ModuleAd, shouldFire: Boolean) {
        // The ad is recorded before anything fires, so a call with shouldFire false still marks it
        // as reported, and every later call for that ad does nothing at all.
        if (!adsWithImpressionsFired.contains(ad)) {
            adsWithImpressionsFired.add(ad)
            if (shouldFire) {
                ad.impressions().forEach {
                    fireUrl(adBaseManagerForModules, it.value)
                    // fire-impression is logged once per impression URL fired.
                    logEvent(
                        event = "fire-impression",
                        params = mutableMapOf<String, Any>().apply { putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManagerForModules, ad, null)) },
                        customData = adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
                    )
                }
            }
            // trigger-impression is logged once per newly seen ad, whether or not the ad's own
            // URLs were fired.
            logEvent(
                event = "trigger-impression",
                params = mutableMapOf<String, Any>().apply { putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManagerForModules, ad, null)) },
                customData = adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
            )
            adBaseManagerForModules.adBaseManagerAdapter?.urlsForImpression(adBaseManagerForModules, ad)?.forEach {
                fireUrl(adBaseManagerForModules, it)
            }
        }
    }

    /**
     * Fires the given URL without macro expansion and without any shouldFire check, then logs
     * fire-no-ad at ERROR level. The adapter is not consulted.
     */
    internal fun reportNoAdUrl(adBaseManagerForModules: AdBaseManagerForModules, urlString: String) {
        ClickUrlFirer.fireWithoutMacroExpansion(urlString, null)
        logNoAdFired(adBaseManagerForModules, urlString)
    }

    /**
     * With shouldFire this matches reportNoAdUrl. The adapter's no-ad URLs always fire afterwards,
     * expanded with NO_VAST_RESPONSE_AFTER_WRAPPER.
     */
    internal fun reportNoAdUrls(adBaseManagerForModules: AdBaseManagerForModules, urlString: String, shouldFire: Boolean) {
        if (shouldFire) {
            ClickUrlFirer.fireWithoutMacroExpansion(urlString, null)
            logNoAdFired(adBaseManagerForModules, urlString)
        }
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForNoAd(adBaseManagerForModules, urlString)?.forEach { url ->
            ClickUrlFirer.fireWithMacroExpansion(url, MacroContext(errorCode = VASTErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER), null)
        }
    }

    internal fun reportTrackings(adBaseManagerForModules: AdBaseManagerForModules, ad: ModuleAd, adDuration: Double, position: AdEvent.AdEventType.ProgressEvent, shouldFire: Boolean) {
        val trackingEvent = position.toTrackingEvent()
        if (shouldFire) {
            // For progress positions, only the trackings whose offset matches the reported position are fired
            val trackings = if (position is AdEvent.AdEventType.ProgressEvent.Progress) {
                ad.trackingEvents(trackingEvent, Tracking.MetricType.LINEAR_AD_METRIC).filter {
                    // A DurationOffset is turned into a fraction of the ad's length, so 15 with a
                    // duration of 30 gives 0.5 and fires only at position 0.5. A duration of zero
                    // or less never matches. A PercentOffset of 25 becomes 0.25. Any other offset
                    // kind is skipped.
                    when (val offset = it.offsetType()) {
                        is Tracking.Offset.DurationOffset -> adDuration > 0 && offset.value / adDuration == position.position
                        is Tracking.Offset.PercentOffset -> offset.value / 100.0 == position.position
                        else -> false
                    }
                }
            } else {
                // Other progress events fire every linear tracking for the event, with no offset
                // filter.
                ad.trackingEvents(trackingEvent, Tracking.MetricType.LINEAR_AD_METRIC)
            }
            trackings.forEach { tracking ->
                fireUrl(adBaseManagerForModules, tracking.value)
                logTrackingFired(adBaseManagerForModules, ad, tracking.event)
            }
        }
        // trigger-vast-event is logged once per call, however many trackings matched and even when
        // shouldFire is false.
        logVastEventTriggered(adBaseManagerForModules, ad, trackingEvent, Tracking.MetricType.LINEAR_AD_METRIC)
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForTracking(trackingEvent, adBaseManagerForModules, ad)?.forEach { url ->
            fireUrl(adBaseManagerForModules, url)
        }
    }

    internal fun reportVideoClickUrls(adBaseManagerForModules: AdBaseManagerForModules, ad: ModuleAd) {
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForVideoClickTracking(adBaseManagerForModules, ad)?.forEach { url ->
            fireUrl(adBaseManagerForModules, url)
        }
    }

    internal fun reportTrackings(adBaseManagerForModules: AdBaseManagerForModules, ad: ModuleAd, state: AdEvent.AdEventType.PlaybackEvent, shouldFire: Boolean) {
        // A playback state with no tracking equivalent returns at once, so nothing is fired or
        // logged and the adapter is not asked.
        val trackingEvent = state.toTrackingEvent() ?: return
        if (shouldFire) {
            ad.trackingEvents(trackingEvent, Tracking.MetricType.LINEAR_AD_METRIC).forEach { tracking ->
                fireUrl(adBaseManagerForModules, tracking.value)
                logTrackingFired(adBaseManagerForModules, ad, tracking.event)
            }
        }
        logVastEventTriggered(adBaseManagerForModules, ad, trackingEvent, Tracking.MetricType.LINEAR_AD_METRIC)
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForTracking(trackingEvent, adBaseManagerForModules, ad)?.forEach { url ->
            fireUrl(adBaseManagerForModules, url)
        }
    }

    /**
     * The caller picks both event and metric type. The metric type filters the ad's trackings and
     * goes into the log, but the adapter lookup gets only the event type.
     */
    internal fun reportTrackings(adBaseManagerForModules: AdBaseManagerForModules, ad: ModuleAd, eventType: Tracking.EventType, metricType: Tracking.MetricType, shouldFire: Boolean) {
        if (shouldFire) {
            ad.trackingEvents(eventType, metricType).forEach { tracking ->
                fireUrl(adBaseManagerForModules, tracking.value)
                logTrackingFired(adBaseManagerForModules, ad, tracking.event)
            }
        }
        logVastEventTriggered(adBaseManagerForModules, ad, eventType, metricType)
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForTracking(eventType, adBaseManagerForModules, ad)?.forEach { url ->
            fireUrl(adBaseManagerForModules, url)
        }
    }

    companion object {
        /**
         * Expands macros against the manager itself, unlike the error and no-ad paths, which pass
         * a MacroContext carrying an error code.
         */
        internal fun fireUrl(ctx: AdBaseManagerForModules, url: String) {
            ClickUrlFirer.fireWithMacroExpansion(url, ctx, null)
        }

        private fun logNoAdFired(ctx: AdBaseManagerForModules, noadUrl: String) {
            // No ad is passed for the default params, and the URL is added under noAdUrl. The
            // event is logged at ERROR level, unlike the INFO default used elsewhere.
            logEvent("fire-no-ad", mutableMapOf<String, Any>().apply { putAll(AdAnalyticsParams.defaultAnalyticsParams(ctx, null, null)); put("noAdUrl", noadUrl) }, customData = ctx.analyticsLifecycle?.customData?.params?.toMap(), AnalyticsCollector.Level.ERROR)
        }

        private fun logTrackingFired(ctx: AdBaseManagerForModules, ad: ModuleAd, event: String?) {
            // The event key is added only when the tracking's event name is non-null.
            logEvent("fire-tracking", mutableMapOf<String, Any>().apply { putAll(AdAnalyticsParams.defaultAnalyticsParams(ctx, ad, null)); event?.let { put("event", it) } }, customData = ctx.analyticsLifecycle?.customData?.params?.toMap())
        }

        private fun logVastEventTriggered(ctx: AdBaseManagerForModules, ad: ModuleAd, event: Tracking.EventType, metricType: Tracking.MetricType) {
            logEvent("trigger-vast-event", mutableMapOf<String, Any>().apply {
                putAll(AdAnalyticsParams.defaultAnalyticsParams(ctx, ad, null))
                put("event", event.toStringValue())
                put("metricType", metricType.rawValue)
            }, customData = ctx.analyticsLifecycle?.customData?.params?.toMap())
        }

        private fun logEvent(
            event: String,
            params: Map<String, Any>,
            customData: Map<String, Any?>?,
            level: AnalyticsCollector.Level = AnalyticsCollector.Level.INFO
        ) {
            val analyticsEvent = AnalyticsEvent(event, "ADREP", level, params, customData)
            // If no analytics instance is held, the built event is dropped without error.
            AppContextHolder.analytics?.log(analyticsEvent)
        }
    }
}
