package sdk.entry

import ad.module.ModuleRegistry
import admanager.AdBaseManager
import ads.companion.AfrConfig
import android.content.Context
import android.content.pm.PackageManager
import app.companion2.AdOptions
import app.core2.SdkEvents
import app.privacy.CcpaConfig
import app.sdk.core.AppContextHolder
import app.sdk.core.IntegratorContext
import app.support.PermissionChecker
import app.util3.getApplicationInfoCompat
import app.zc.ZcConfigHolder
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsCollector.Level
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import com.obleno.core.privacy.GDPRConsent
import com.obleno.cylalix.plugin.OmidPartner
import com.obleno.sdk.init.SdkInitializer
import datacollector.DataCollectorManager
import kotlin.jvm.functions.Function0 as Provider
import interactivity.BackgroundActionRegistry
import interactivity.InteractivityListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogSink
import logging.SdkLogger
import rad.control.RadController

/**
 * Process-wide entry point. The three flags below gate initialize and cleanup so that overlapping
 * calls return early after logging.
 */
object SdkFacade {

    val initialized = AtomicBoolean(false)
    val initializing = AtomicBoolean(false)
    /**
     * Set only for the length of cleanup(), so a second cleanup started meanwhile is refused.
     */
    val cleaningUp = AtomicBoolean(false)

    /**
     * Get the SDK version
     * @return The SDK version
     */
    val version: String
        get() = "7.9.2"

    /**
     * A flag that indicates if the initialization of the  Obleno SDK has been completed.
     * @return indicate whether the initialization of the Obleno SDK has been completed.
     */
    val isInitialized: Boolean
        get() = initialized.get()

    /**
     * A AnalyticsCollector instance which can be used to post different AnalyticEvents
     * @return Current AnalyticsCollector instance
     */
    val analytics: AnalyticsCollector?
        get() = AppContextHolder.analytics

    /**
     * Consent settings
     */
    val consent = ConsentSettings()

    /**
     * Controller to disable or enable data collection (DataCollectorManager)
     */
    var disableDataCollection: Boolean
        get() = DataCollectorManager.disableDataCollection
        set(value) {
            // Only a warning: the value is still applied before initialization.
            if (!initialized.get())
                SdkLogger.log(
                    LogType.w,
                    "Initialization",
                    "Setting disableDataCollection before Obleno SDK initialization is not advised"
                )
            DataCollectorManager.disableDataCollection = value
        }

    /**
     * Controller to disable or enable RAD (RadController)
     */
    var disabledRAD: Boolean
        get() = RadController.disabled
        set(value) {
            // When RAD is off in the zc config, the assignment is dropped silently, with no log
            // and no stored value.
            if (ZcConfigHolder.zcConfig.podcast.rad.enabled) {
                if (!initialized.get())
                    SdkLogger.logCritical("Setting disabledRAD before OblenoSDK initialization is not advised")
                RadController.disabled = value
            }
        }

    /**
     * Configuration object describing AFR configuration
     */
    var afrConfig: AfrConfig?
        get() = SdkEvents.afrConfig
        set(value) {
            // The value is stored first, so it takes effect even when the warning below is logged.
            SdkEvents.afrConfig = value
            if (!initialized.get())
                SdkLogger.log(
                    LogType.w, "Initialization",
                    "afrConfig is set before SDK initialization is complete"
                )
        }

    /**
     * Configuration object describing CCPA configuration
     */
    var ccpaConfig: CcpaConfig
        get() = consent.ccpa
        set(value) {
            // Writes through ConsentSettings into SdkEvents, the same store that consent.ccpa
            // uses.
            consent.ccpa = value
            if (!initialized.get())
                SdkLogger.log(
                    LogType.w, "Initialization",
                    "ccpaConfig is set before SDK initialization is complete"
                )
        }

    var gdprConsent: GDPRConsent
        get() = consent.gdpr
        set(value) {
            consent.gdpr = value
            if (!initialized.get())
                SdkLogger.log(
                    LogType.w, "Initialization",
                    "gdprConsent is set before SDK initialization is complete"
                )
        }

    var gppConsent: String?
        get() = consent.gpp
        set(value) {
            consent.gpp = value
            if (!initialized.get())
                SdkLogger.log(
                    LogType.w, "Initialization",
                    "gppConsent is set before SDK initialization is complete"
                )
        }

    /**
     * Context object containing additional information
     */
    var integratorContext: IntegratorContext?
        get() = AppContextHolder.integratorContext
        set(value) {
            AppContextHolder.integratorContext = value
            if (!initialized.get())
                SdkLogger.log(
                    LogType.w, "Initialization",
                    "integratorContext is set before SDK initialization is complete"
                )
        }

    /**
     * The logger implementation used.
     */
    var logger: LogSink?
        get() = null
        set(value) {
            SdkLogger.setLogger(value)
        }

    /**
     * The current value of the xpaid
     */
    val xpaid: String
        get() = AppContextHolder.xpaid

    internal const val omidVersion = "1.4.9"
    val omidPartner = "Obleno"
    val omidPartnerVersion = OmidPartner.hostAppVersion

    /**
     * While null, cleanup() posts no sdk-uninitialize event.
     */
    internal var installationId: String? = null

    /**
     * A flag that indicates if a process inside application is in foreground (visible)
     * @return true if the application is in foreground, otherwise false
     */
    fun hasAProcessInForeground(): Boolean = AppContextHolder.isInForeground

    /**
     * Clean up the resources used by Obleno SDK.
     * After cleanup, the app needs to reinitialize Obleno SDK.
     */
    fun cleanup() {
        // Cleanup before initialization only logs and changes no state.
        if (!initialized.get()) {
            SdkLogger.logCritical("Obleno SDK is not initialized !")
            return
        }

        // compareAndSet lets exactly one caller run the teardown. Any concurrent caller logs and
        // returns.
        if (!cleaningUp.compareAndSet(false, true))
            return SdkLogger.logCritical("Obleno SDK didn't finished previous cleanup !")

        ModuleRegistry.uninitialize()
        SdkEvents.cleanup()
        // analytics is read from AppContextHolder, so this event is posted before that holder is
        // cleaned up.
        installationId?.let { installationId ->
            analytics?.log(
                AnalyticsEvent(
                    "sdk-uninitialize",
                    "LIFECYCLE",
                    Level.INFO,
                    mapOf("installationId" to installationId)
                )
            )
        }
        AppContextHolder.cleanup()

        // initialized is cleared before cleaningUp, so a later initialize() is accepted once
        // teardown is done.
        initialized.set(false)
        cleaningUp.set(false)
    }

    /**
     * Provide the status of a permission
     * @param permission The permission
     * @return true if the permission was granted, false otherwise
     */
    fun getPermissionStatus(permission: String) = PermissionChecker.getPermissionStatus(permission)

    /**
     * Initialize Obleno SDK
     * @param context The application context
     * @param oblenoSDKConfig A config object containing the installationId and the playerId
     * @param completion A block that will be called after initialization completes
     */
    fun initialize(
        context: Context,
        oblenoSDKConfig: OblenoSDKConfig? = null,
        completion: Provider<Unit>? = null
    ) {
        // An already-initialized SDK is refused. Call cleanup() first to start again.
        if (initialized.get())
            return SdkLogger.logCritical("Obleno SDK already initialized !")
        // Guards against two initialize calls racing: only the caller that flips initializing from
        // false to true continues.
        if (!initializing.compareAndSet(false, true))
            return SdkLogger.logCritical("Obleno SDK didn't finished previous initialization !")

        // Done before the playerId lookup because the error paths below post through analytics,
        // which comes from AppContextHolder.
        AppContextHolder.initialize(context)

        val playerId = oblenoSDKConfig?.playerId
        // A null or empty playerId in the config means unset. The manifest meta-data value is used
        // instead.
        val finalPlayerId = if (playerId.isNullOrEmpty()) {
            val appInfo = context.packageManager.getApplicationInfoCompat(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val playerIdFromManifest = appInfo.metaData?.getString("com.obleno.core.playerId")

            // A missing key and an empty value both log missing-playerId and then throw. Only the
            // message differs.
            if (playerIdFromManifest == null) {
                analytics?.log(AnalyticsEvent("missing-playerId", "INTEGRATION", Level.ERROR, mutableMapOf()))
                initializing.set(false)
                throw Exception("playerId is null. You should set it in your manifest or pass it using OblenoSDK initialize method. Template for manifest: <meta-data android:name=\"com.obleno.core.playerId\" android:value=\"YOUR_PLAYER_ID\" />. The playerId should be obtained from an Obleno Engineer or PIM.")
            } else if (playerIdFromManifest.isEmpty()) {
                analytics?.log(AnalyticsEvent("missing-playerId", "INTEGRATION", Level.ERROR, mutableMapOf()))
                initializing.set(false)
                throw Exception("playerId is empty. You should set its value in your manifest or using OblenoSDK initialize method. Template for manifest: <meta-data android:name=\"com.obleno.core.playerId\" android:value=\"YOUR_PLAYER_ID\" />. The playerId should be obtained from an Obleno Enginner or PIM.")
            }
            playerIdFromManifest
        } else {
            playerId
        }

        // SdkEvents receives the playerId synchronously, before the rest of the setup runs in the
        // background.
        SdkEvents.initialize(finalPlayerId)

        // The remaining setup runs on the IO dispatcher, so this method returns before
        // initialization completes.
        CoroutineScope(Dispatchers.IO).launch(
            block = SdkInitializer(context, oblenoSDKConfig, completion)
        )
    }

    /**
     * Resolves the installationId from the config, falling back to the manifest meta-data.
     */
    internal fun getInstallationId(context: Context, oblenoSDKConfig: OblenoSDKConfig?): String {
        // Same precedence as playerId: a non-empty config value wins, otherwise the manifest key
        // is used.
        val installationId = oblenoSDKConfig?.installationId
        if (!installationId.isNullOrEmpty()) return installationId

        val appInfo = context.packageManager.getApplicationInfoCompat(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        val installationIdFromManifest = appInfo.metaData.getString("com.obleno.core.installationId")

        // A missing key and an empty value both log missing-installationId and then throw instead
        // of returning a blank id.
        if (installationIdFromManifest == null) {
            AppContextHolder.analytics?.log(AnalyticsEvent("missing-installationId", "INTEGRATION", Level.ERROR, mutableMapOf()))
            throw Exception("installationId is null. You should set it in your manifest or pass it using OblenoSDK initialize method. Template for manifest: <meta-data android:name=\"com.obleno.core.installationId\" android:value=\"YOUR_INSTALLATION_ID\" />. The installationId should be obtained from an Obleno Engineer or PIM.")
        } else if (installationIdFromManifest.isEmpty()) {
            AppContextHolder.analytics?.log(AnalyticsEvent("missing-installationId", "INTEGRATION", Level.ERROR, mutableMapOf()))
            throw Exception("installationId is empty. You should set its value in your manifest or pass it using OblenoSDK initialize method. Template for manifest: <meta-data android:name=\"com.obleno.core.installationId\" android:value=\"YOUR_INSTALLATION_ID\" />. The installationId should be obtained from an Obleno Engineer or PIM.")
        }
        return installationIdFromManifest
    }

    fun setAdCompanionOptions(adCompanionOptions: AdOptions) {
        AppContextHolder.adCompanionOptions = adCompanionOptions
    }

    fun setInteractivityListener(adManager: AdBaseManager, interactivityListener: InteractivityListener?) {
        BackgroundActionRegistry.setInteractivityListener(adManager, interactivityListener)
    }

    /**
     * Indicate the status of a permission
     * @param permission The permission
     * @param value The status of the permission, true for granted
     */
    fun setPermissionStatus(permission: String, value: Boolean) {
        PermissionChecker.setPermissionStatus(permission, value)
    }
}
