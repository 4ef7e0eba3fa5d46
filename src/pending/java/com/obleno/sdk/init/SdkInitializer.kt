/*
 * Runs SDK start-up in a fixed order. It first registers five modules, reads the cached
 * advertising id, resolves the installation id and syncs the zc config for it. Next it initializes
 * the enabled modules using ModuleConfigLookup and applies config-driven settings: CYLALIX event
 * fields, the session refresh interval and the user agent. Only then are SdkState's initialized
 * and inProgress flags changed and the optional onReady callback run.
 */
package com.obleno.sdk.init

import android.content.Context
import app.sdk.core.AppContextHolder
import interactivity.BackgroundActionRegistry
import com.ad.core.AdvertisementSettings
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import com.obleno.mercury.plugin.MercuryAnalyticsPlugin
import com.obleno.cylalix.plugin.OmidPartner
import com.obleno.cylalix.plugin.CylalixPlugin
import datacollector.DataCollectorManager
import events.SdkEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.SdkLogger
import ad.module.ModuleConfiguration
import ad.module.ModuleRegistry
import platform.Api31Helper
import sdkstate.InstallationOptions
import sdkstate.SdkState
import session.SessionRefresher
import topics.plugin.TopicsPlugin
import app.zc.ZcConfigHolder

class SdkInitializer(
    private val context: Context,
    private val options: InstallationOptions,
    private val onReady: (() -> Unit)?
) {

    suspend fun perform() {
        // All five registrations happen before initializeEnabledModules is called below, after the
        // config sync.
        ModuleRegistry.addModule(BackgroundActionRegistry)
        ModuleRegistry.addModule(DataCollectorManager)
        ModuleRegistry.addModule(CylalixPlugin)
        ModuleRegistry.addModule(MercuryAnalyticsPlugin)
        ModuleRegistry.addModule(TopicsPlugin)

        val advertisingIdInfo: AdvertisementSettings.AdvertisingIdInfo = AdvertisementSettings.getCachedAdvertisingSuspendable()
        SdkLogger.log(LogType.i, "OblenoSDK", "cached advertising id: ${advertisingIdInfo.id}")
        // The installation id is resolved before the analytics event and the config sync, because
        // both use it; when it is null, no sdk-initialize event is logged.
        SdkState.installationId = SdkState.getInstallationId(context, options)
        SdkState.installationId?.let { installationId ->
            AppContextHolder.analytics?.log(
                AnalyticsEvent("sdk-initialize",
                    "LIFECYCLE",
                    AnalyticsCollector.Level.INFO,
                    mapOf("installationId" to installationId))
            )
        }
        // A false result means no zc config was found for this id; start-up continues with default
        // values and only a warning is logged.
        val installationIdSet = ZcConfigHolder.setSyncedInstallationId(SdkState.installationId)
        if (!installationIdSet) {
            SdkLogger.log(
                LogType.w,
                "OblenoSDK",
                "Unable to get the zc config file for the installationId \"${SdkState.installationId}\". The default values will be used."
            )
        }
        // Runs after the config sync, so the lookup reads the synced module entries rather than
        // only the defaults.
        ModuleRegistry.initializeEnabledModules(ModuleConfigLookup)
        (ZcConfigHolder.zcConfig.modules["cylalix"] as? ModuleConfiguration ?: CylalixPlugin.defaultConfiguration()).apply {
            // The CYLALIX fields are filled only when its module is enabled.
            if (this.enabled) {
                SdkEvents.apiFrameworks = "7,501"
                SdkEvents.omidPartner = "Obleno/${OmidPartner.hostAppVersion}"
            }
        }
        // The refresh interval changes only when the config sets a lifetime; otherwise the
        // refresher keeps its current interval.
        ZcConfigHolder.zcConfig.general.sessionIdLifetime?.let { SessionRefresher.updateSessionRefreshInterval(it.toDouble()) }
        // The app name and version suffix, for example "Demo/2.0" for an app named Demo at version
        // 2.0, is passed only for the webWithAppInfo type; every other type gets null.
        Api31Helper.setUserAgentType(ZcConfigHolder.zcConfig.general.userAgentType,
            if (ZcConfigHolder.zcConfig.general.userAgentType == "webWithAppInfo") "${AppContextHolder.applicationName}/${AppContextHolder.applicationVersion}" else null)
        // initialized is set before onReady runs, so the callback sees an initialized SDK;
        // inProgress is cleared only after the callback returns, because withContext suspends
        // until it finishes.
        SdkState.initialized.set(true)
        // The callback runs on the main dispatcher; when onReady is null, no dispatcher switch
        // happens.
        onReady?.let { withContext(Dispatchers.Main) { it.invoke() } }
        SdkState.inProgress.set(false)
    }
}
