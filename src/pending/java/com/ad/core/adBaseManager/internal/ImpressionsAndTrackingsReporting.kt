/*
 * Sends an ad's pings for impressions, errors, no-ad responses, playback positions, states and
 * clicks, and logs the steps to the SDK analytics. Most report methods fire the ad's own URLs only
 * when fire is true, but log a trigger event and fire the adapter's URLs either way. Impressions
 * are reported once per ad, tracked through a list that belongs to each instance and that cleanup
 * empties. All URLs go through UrlEventDispatcher. Each is macro-expanded except the plain no-ad
 * URL.
 */
package com.ad.core.adBaseManager.internal

import analytics.AnalyticsBaseParams
import com.ad.core.AdSDK
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.macro.MacroContext
import com.ad.core.macro.UrlEventDispatcher
import com.ad.core.module.AdBaseManagerForModules
import com.ad.core.module.AdDataForModules
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.macro.VASTErrorCode

class ImpressionsAndTrackingsReporting {

  // Ads whose impressions were already reported, so they are reported only once
  internal val adsWithImpressionsFired = mutableListOf<AdDataForModules>()

  /**
   * When fire is false the ad's own error URLs are skipped, but adapter error URLs are still
   * fired. Both sets use the same macro context carrying the error code.
   */
  internal fun reportErrors(adBaseManagerForModules: AdBaseManagerForModules, ad: AdDataForModules, errorCode: VASTErrorCode?, fire: Boolean) {
    // A null code falls back to GENERAL_LINEAR_ERROR, so the error macro always has a value.
    val code = errorCode ?: VASTErrorCode.GENERAL_LINEAR_ERROR


    val macroContext = MacroContext(error = code)



    if (fire) {
      for (errorUrlString in ad.errorUrlStrings) {
        UrlEventDispatcher.fireWithMacroExpansion(errorUrlString, macroContext, null)

        // One fire-error log is written per URL, so an ad with three error URLs logs three times.
        AdSDK.analytics?.log(AnalyticsEvent("fire-error", "ADREP",  AnalyticsCollector.Level.INFO, LinkedHashMap<String, Any>().apply { putAll(
          AnalyticsBaseParams.build(adBaseManagerForModules, ad, null)
        ) }, adBaseManagerForModules?.analyticsLifecycle?.customData?.params?.let { it.toMutableMap() }))

      }
    }


    // The adapter reference may yield null, and then the adapter step is skipped.
    val weakAdapter = adBaseManagerForModules.adBaseManagerAdapter
    val adapter = weakAdapter?.get()
    if (adapter != null) {
      for (errorUrlString in adapter.urlsForError(code, adBaseManagerForModules, ad)) {
        UrlEventDispatcher.fireWithMacroExpansion(errorUrlString, macroContext, null)

      }
    }
  }

  /**
   * The ad is recorded before fire is checked. A call with fire false therefore still uses up the
   * ad's single impression report, and later calls for that ad do nothing.
   */
  internal fun reportImpressions(adBaseManagerForModules: AdBaseManagerForModules, ad: AdDataForModules, fire: Boolean) {

    if (!adsWithImpressionsFired.contains(ad)) {

      adsWithImpressionsFired.add(ad)

      if (fire) {
        for (impression in ad.impressions()) {
          fireUrl(impression.value, adBaseManagerForModules)

          AdSDK.analytics?.log(AnalyticsEvent("fire-impression", "ADREP", AnalyticsCollector.Level.INFO, LinkedHashMap<String, Any>().apply { putAll(
            AnalyticsBaseParams.build(adBaseManagerForModules, ad, null)
          ) }, adBaseManagerForModules?.analyticsLifecycle?.customData?.params?.let { it.toMutableMap() }))

        }
      }
      // This is logged once per newly seen ad, whether or not its own impression URLs were fired.
      AdSDK.analytics?.log(AnalyticsEvent("trigger-impression", "ADREP", AnalyticsCollector.Level.INFO, LinkedHashMap<String, Any>().apply { putAll(
        AnalyticsBaseParams.build(adBaseManagerForModules, ad, null)
      ) }, adBaseManagerForModules?.analyticsLifecycle?.customData?.params?.let { it.toMutableMap() }))

      val weakAdapter = adBaseManagerForModules.adBaseManagerAdapter
      val adapter = weakAdapter?.get()
      if (adapter != null) {
        for (impressionUrlString in adapter.urlsForImpression(adBaseManagerForModules, ad)) {
          fireUrl(impressionUrlString, adBaseManagerForModules)
        }
      }
    }
  }

  /**
   * The no-ad URL itself is fired without macro expansion. Adapter URLs derived from it are
   * expanded with NO_VAST_RESPONSE_AFTER_WRAPPER as the error code.
   */
  internal fun reportNoAdUrls(adBaseManagerForModules: AdBaseManagerForModules, urlString: String, fire: Boolean) {

    if (fire) {

      UrlEventDispatcher.fireWithoutMacroExpansion(urlString, null)

      // Logged at ERROR level with no ad, and with the no-ad URL added under noAdUrl.
      AdSDK.analytics?.log(AnalyticsEvent("fire-no-ad", "ADREP", AnalyticsCollector.Level.ERROR, LinkedHashMap<String, Any>().apply { putAll(
        AnalyticsBaseParams.build(adBaseManagerForModules, null, null)
      ) }.apply {put("noAdUrl", urlString) }, adBaseManagerForModules?.analyticsLifecycle?.customData?.params?.let { it.toMutableMap() }))
    }
    val weakAdapter = adBaseManagerForModules.adBaseManagerAdapter
    val adapter = weakAdapter?.get()
    if (adapter != null) {
      for (noAdUrlString in adapter.urlsForNoAd(adBaseManagerForModules, urlString)) {
        UrlEventDispatcher.fireWithMacroExpansion(noAdUrlString, MacroContext(error = VASTErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER), null,
        )
      }
    }
  }

  internal fun reportTrackings(adBaseManagerForModules: AdBaseManagerForModules, ad: AdDataForModules, adDuration: Double, position: AdEvent.Type.Position, fire: Boolean) {
    val trackingEvent = position.toTrackingEvent()

    if (fire) {
      var trackings = ad.trackingEvents(trackingEvent, Tracking.MetricType.LINEAR_AD_METRIC)

      // For progress positions, only trackings whose offset equals this position as a fraction are
      // kept. A Percent offset of 25 matches 0.25, and a Time offset of 15 with adDuration 60 also
      // gives 0.25.
      if (position is AdEvent.Type.Position.Progress) {
        trackings = trackings.filter {
          when (val offsetType = it.offsetType()) {
            is Tracking.OffsetType.Time -> {
              // A zero or negative duration gives no fraction, so time offsets then never match.
              if (adDuration > 0) {
                (offsetType.value / adDuration) == position.position
              } else {
                false
              }
            }
            is Tracking.OffsetType.Percent -> (offsetType.value / 100) == position.position
          }

        }
      }


      for (tracking in trackings) {
        fireUrl(tracking.value, adBaseManagerForModules)
        reportTrackingEvent(adBaseManagerForModules, ad, tracking.event)

      }
    }

    // The trigger log and the adapter URLs follow even when fire is false.
    reportVastEvent(adBaseManagerForModules, ad, trackingEvent, Tracking.MetricType.LINEAR_AD_METRIC)

    val weakAdapter = adBaseManagerForModules.adBaseManagerAdapter
    val adapter = weakAdapter?.get()

    if (adapter != null) {
      for (trackingUrlString in adapter.urlsForTracking(trackingEvent, adBaseManagerForModules, ad)) {
        fireUrl(trackingUrlString, adBaseManagerForModules)
      }
    }
  }

  /**
   * Returns at once when the state maps to no tracking event, so nothing is fired, logged or asked
   * of the adapter.
   */
  internal fun reportTrackings(adBaseManagerForModules: AdBaseManagerForModules, ad: AdDataForModules, adDuration: Double, state: AdEvent.Type.State, fire: Boolean) {
    val trackingEvent = state.toTrackingEvent() ?: return

    if (fire) {
      val trackings = ad.trackingEvents(trackingEvent, Tracking.MetricType.LINEAR_AD_METRIC)

      for (tracking in trackings) {
        fireUrl(tracking.value, adBaseManagerForModules)
        reportTrackingEvent(adBaseManagerForModules, ad, tracking.event)
      }
    }

    reportVastEvent(adBaseManagerForModules, ad, trackingEvent, Tracking.MetricType.LINEAR_AD_METRIC)

    val weakAdapter = adBaseManagerForModules.adBaseManagerAdapter
    val adapter = weakAdapter?.get()

    if (adapter != null) {
      for (trackingUrlString in adapter.urlsForTracking(trackingEvent, adBaseManagerForModules, ad)) {
        fireUrl(trackingUrlString, adBaseManagerForModules)
      }
    }
  }

  /**
   * Unlike the other overloads, the caller chooses both event and metric type, so metric types
   * other than LINEAR_AD_METRIC can be reported.
   */
  internal fun reportTrackings(adBaseManagerForModules: AdBaseManagerForModules, ad: AdDataForModules, adDuration: Double, eventType: Tracking.EventType, metricType: Tracking.MetricType, fire: Boolean) {
    if (fire) {
      val trackings = ad.trackingEvents(eventType, metricType)

      for (tracking in trackings) {
        fireUrl(tracking.value, adBaseManagerForModules)
        reportTrackingEvent(adBaseManagerForModules, ad, tracking.event)
      }
    }

    reportVastEvent(adBaseManagerForModules, ad, eventType, metricType)

    val weakAdapter = adBaseManagerForModules.adBaseManagerAdapter
    val adapter = weakAdapter?.get()

    if (adapter != null) {
      for (trackingUrlString in adapter.urlsForTracking(eventType, adBaseManagerForModules, ad)) {
        fireUrl(trackingUrlString, adBaseManagerForModules)
      }
    }
  }

  /**
   * The tracking's event name is added to the log only when it is not null.
   */
  private fun reportTrackingEvent(adBaseManager: AdBaseManagerForModules, ad: AdDataForModules, event: String?) {
    AdSDK.analytics?.log(AnalyticsEvent("fire-tracking", "ADREP", AnalyticsCollector.Level.INFO, LinkedHashMap<String, Any>().apply {
      putAll(
        AnalyticsBaseParams.build(adBaseManager, ad, null)
      )
    }.apply {
      if (event != null) {
        put("event", event)
      }
    }, adBaseManager?.analyticsLifecycle?.customData?.params?.let { it.toMutableMap() }))
  }

  /**
   * Writes one log per trigger, with the event name and raw metric type, separate from the per-URL
   * fire-tracking logs.
   */
  private fun reportVastEvent(adBaseManager: AdBaseManagerForModules, ad: AdDataForModules, trackingEvent: Tracking.EventType, adMetricType: Tracking.MetricType) {
    AdSDK.analytics?.log(AnalyticsEvent("trigger-vast-event", "ADREP", AnalyticsCollector.Level.INFO, LinkedHashMap<String, Any>().apply {
      putAll(
        AnalyticsBaseParams.build(adBaseManager, ad, null)
      )
    }.apply {
      put("event", trackingEvent.toStringValue())
      put("metricType", adMetricType.rawValue)
    }, adBaseManager?.analyticsLifecycle?.customData?.params?.let { it.toMutableMap() }))
  }

  /**
   * Click URLs come only from the adapter, so nothing fires when it is missing.
   */
  internal fun reportVideoClickUrls(adBaseManagerForModules: AdBaseManagerForModules, ad: AdDataForModules) {
    val weakAdapter = adBaseManagerForModules.adBaseManagerAdapter
    val adapter = weakAdapter?.get()
    if (adapter != null) {
      for (clickUrl in adapter.urlsForVideoClickTracking(adBaseManagerForModules, ad)) {
        fireUrl(clickUrl, adBaseManagerForModules)
      }
    }
  }

  /**
   * Same flow as the video click method, using the companion click list.
   */
  internal fun reportCompanionClickUrls(adBaseManagerForModules: AdBaseManagerForModules, ad: AdDataForModules) {
    val weakAdapter = adBaseManagerForModules.adBaseManagerAdapter
    val adapter = weakAdapter?.get()
    if (adapter != null) {
      for (clickUrl in adapter.urlsForCompanionClickTracking(adBaseManagerForModules, ad)) {
        fireUrl(clickUrl, adBaseManagerForModules)
      }
    }
  }


  /**
   * Passes the manager itself to the dispatcher in place of a MacroContext.
   */
  private fun fireUrl(url: String, adBaseManager: AdBaseManagerForModules) {
    UrlEventDispatcher.fireWithMacroExpansion(url, adBaseManager, null)
  }

  /**
   * Emptying the list lets ads that were already seen report impressions again.
   */
  internal fun cleanup() {
    adsWithImpressionsFired.clear()
  }

}
