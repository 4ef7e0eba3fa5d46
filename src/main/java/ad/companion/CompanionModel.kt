/*
 * Backs one companion view. It holds the ad, resource, resource type and manager that the view
 * shows, and reports changes to a weakly held CompanionListener through onUpdate. It registers
 * with CompanionEventHandler.companionManager, which pushes content through setContent; it can
 * also be polled through initialize and checkForNewData. Clicks, creative views and load failures
 * become tracking calls and analytics events, all built from the same stored ad and manager.
 */
package ad.companion

import ad.module.AdBaseManagerForModules
import ad.module.ModuleAd
import android.view.MotionEvent
import app.ads.analytics.AdAnalyticsParams.defaultAnalyticsParams
import ad.click.ClickUrlFirer
import app.sdk.core.AppContextHolder
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.companion.CompanionResourceType
import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import java.lang.ref.WeakReference

/**
 * Class to hold model of the CompanionView.
 *
 * This model deals with initializing the contents of an empty CompanionView
 * when companion content becomes available.
 *
 * @param companionId Id of the companionView where the model is assigned to.
 */
public class CompanionModel(internal val companionId: Int) : CompanionComponent {

    internal var companionAdDataForModules: ModuleAd? = null;
    internal var companionRes: String? = null
    internal var companionResType: CompanionResourceType? = null
    internal var adBaseManagerForModules: AdBaseManagerForModules? = null
    /**
     * Held weakly, so callbacks stop once nothing else references the listener.
     */
    internal var listener: WeakReference<CompanionComponent.CompanionListener>? = null

    /**
     * Adopts the manager's current ad when none is held or its selected VAST companion differs,
     * even if the new value is null. onUpdate is sent either way, and didUpdate tells the listener
     * whether the content changed.
     */
    override fun checkForNewData() {
        val newData = CompanionEventHandler.companionManager.currentAd

        var didUpdate = false

        if (companionAdDataForModules?.selectedCompanionVast == null || companionAdDataForModules?.selectedCompanionVast != newData?.selectedCompanionVast) {
            companionAdDataForModules = newData
            companionRes = newData?.companionResource
            companionResType = newData?.companionResourceType
            adBaseManagerForModules = CompanionEventHandler.companionManager.adBaseManagerForModules
            didUpdate = true
        }

        listener?.get()?.onUpdate(
            companionId,
            didUpdate,
            companionRes,
            companionResType,
            companionAdDataForModules?.selectedCompanionVast?.companionClickThrough,
            companionAdDataForModules?.selectedCompanionVast?.width,
            companionAdDataForModules?.selectedCompanionVast?.height
        )
    }

    override fun checkVisibility() {
        listener?.get()?.onCheckVisibility()
    }

    /**
     * cleanup and unregister both remove this model from the manager's list.
     */
    override fun cleanup() {
        CompanionEventHandler.companionManager.unregisterCompanionModel(this)
    }

    internal fun errorOnAfrRequest(error: Error) {
        listener?.get()?.onAfrError(error)
    }

    override fun fireCompanionClickTrackingUrls() {
        // Each non-empty click-tracking value is logged and then fired with macro expansion. Null
        // values become an empty string and are skipped.
        companionAdDataForModules?.selectedCompanionVast?.companionClickTracking?.forEach {
            val url = it.value ?: ""
            if ((url.length > 0)) {
                val analyticsEvent = AnalyticsEvent(
                    "fire-click-tracking",
                    "ADREP",
                    AnalyticsCollector.Level.INFO,
                    mutableMapOf<String, Any>().apply {
                        putAll(defaultAnalyticsParams(adBaseManagerForModules, companionAdDataForModules, null))
                    },
                    adBaseManagerForModules?.analyticsLifecycle?.customData?.params?.toMap()
                )
                AppContextHolder.analytics?.log(analyticsEvent)
                ClickUrlFirer.fireWithMacroExpansion(url, adBaseManagerForModules, null, null)
            }
        }

        // The companion click report runs only when both a manager and an ad are stored.
        this.adBaseManagerForModules?.let { adBaseManager ->
            this.companionAdDataForModules?.let { ad ->
                adBaseManager.impressionsAndTrackingsReporting.reportCompanionClickUrls(
                    adBaseManager,
                    ad
                )
            }
        }

        // This click event is logged even when no tracking URL was fired.
        val analyticsEvent = AnalyticsEvent(
            "ad-companion-view-click",
            "ADREP",
            AnalyticsCollector.Level.INFO,
            mutableMapOf<String, Any>().apply {
                putAll(defaultAnalyticsParams(adBaseManagerForModules, companionAdDataForModules, null))
            },
            adBaseManagerForModules?.analyticsLifecycle?.customData?.params?.toMap()
        )
        AppContextHolder.analytics?.log(analyticsEvent)
    }

    /**
     * The shared flag is flipped before reporting, so only the first model to call this after the
     * manager adopts a companion ad reports the creative view. Nothing is reported when the ad or
     * the manager is missing, but the flag is still consumed.
     */
    override fun fireCreatedViewTrackingUrls() {
        if (CompanionEventHandler.companionManager.hasSentCreateViewEvent == false) {
            CompanionEventHandler.companionManager.createEventHasBeenSent()

            adBaseManagerForModules?.let { adBaseManager ->
                companionAdDataForModules?.let { ad ->
                    adBaseManager.impressionsAndTrackingsReporting.reportTrackings(
                        adBaseManager, ad, Tracking.EventType.CREATIVE_VIEW,
                        Tracking.MetricType.COMPANION_AD_METRIC, true
                    )
                }
            }
        }
    }

    /**
     * Unlike checkForNewData, this adopts only an ad that has both a resource and a type and a
     * different selected VAST companion. A missing or incomplete ad keeps whatever is already
     * held. onInitializationFinished always comes before the onUpdate call.
     */
    override fun initialize() {
        val latest = CompanionEventHandler.companionManager.currentAd
        var isSet = false
        if (latest?.companionResource == null || latest.companionResourceType == null) {
            // NO-OP
        } else if (companionAdDataForModules?.selectedCompanionVast != latest.selectedCompanionVast) {
            companionRes = latest.companionResource
            companionResType = latest.companionResourceType
            companionAdDataForModules = latest
            isSet = true
            adBaseManagerForModules = CompanionEventHandler.companionManager.adBaseManagerForModules
        }

        listener?.get()?.onInitializationFinished(companionId)
        listener?.get()?.onUpdate(
            companionId,
            isSet,
            companionRes,
            companionResType,
            companionAdDataForModules?.selectedCompanionVast?.companionClickThrough,
            companionAdDataForModules?.selectedCompanionVast?.width,
            companionAdDataForModules?.selectedCompanionVast?.height
        )
    }

    override fun notifyMotionEventUp(event: MotionEvent) {
        // No-OP
    }

    /**
     * Adds the fixed error code to the default params. The given code and at most the first 200
     * characters of the message are added when they are present.
     */
    override fun onContentFailedToLoad(errorCode: Int?, errorMessage: String?) {
        val params: MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
            putAll(defaultAnalyticsParams(adBaseManagerForModules, companionAdDataForModules, null))
            put(
                "error",
                SDKError.SDKErrorCode.COMPANION_VIEW_FAILED_TO_LOAD_CONTENT.rawValue.toString()
            )
        }

        if (errorCode != null) {
            params.put("errorCode", errorCode)
        }
        if (errorMessage != null) {
            params.put("errorMessage", errorMessage.take(200))
        }

        val analyticsEvent = AnalyticsEvent(
            "ad-companion-view-load-ad-error",
            "ADREN",
            AnalyticsCollector.Level.ERROR,
            params,
            adBaseManagerForModules?.analyticsLifecycle?.customData?.params?.toMap()
        )
        AppContextHolder.analytics?.log(analyticsEvent)
    }

    /**
     * Always returns true, and a model that is already registered is not added a second time.
     */
    override fun register(): Boolean {
        CompanionEventHandler.companionManager.registerCompanionModel(this)
        return true
    }

    /**
     * Called from the manager's setCurrentAd, including with null on reset. It therefore
     * overwrites all held state and always reports didUpdate as true.
     */
    internal fun setContent(
        companionAd: ModuleAd?,
        baseManager: AdBaseManagerForModules?
    ) {
        companionAdDataForModules = companionAd
        companionRes = companionAd?.companionResource
        companionResType = companionAd?.companionResourceType
        adBaseManagerForModules = baseManager

        listener?.get()?.onUpdate(
            companionId,
            true,
            companionRes,
            companionResType,
            companionAdDataForModules?.selectedCompanionVast?.companionClickThrough,
            companionAdDataForModules?.selectedCompanionVast?.width,
            companionAdDataForModules?.selectedCompanionVast?.height
        )
    }

    override fun setListener(companionListener: CompanionComponent.CompanionListener?) {
        listener = if (companionListener != null) {
            WeakReference(companionListener)
        } else {
            null
        }
    }

    override fun unregister() {
        CompanionEventHandler.companionManager.unregisterCompanionModel(this)
    }
}
