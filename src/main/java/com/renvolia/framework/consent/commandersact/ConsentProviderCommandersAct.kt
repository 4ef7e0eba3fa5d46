/*
 * Connects the app's consent framework to the TCConsent SDK through one object that is also the
 * SDK's privacy callback. init(context) must run first to keep a weak context and open a private
 * preferences file; init() then restores the completion flag, applies the build-config log level
 * and sets up the SDK in a coroutine, reporting ERROR or INITIALISED to listeners as INIT events.
 * SDK callbacks clear or set a persisted consent_complete flag, and showConsentManager either
 * opens the privacy centre or reports completion at once. Listeners sit in a copy-on-write list,
 * so dispatch works while the list changes.
 */
package com.renvolia.framework.consent.commandersact

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.zentatix.lib.consent.TCConsent
import com.zentatix.lib.consent.TCPrivacyCallbacks
import com.zentatix.lib.consent.TCPrivacyCenter
import com.zentatix.lib.core.TCDebug
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.consent.AbstractConsentManager
import com.renvolia.framework.base.debug.log.LogLevel
import com.renvolia.framework.utils.extensions.ioTaskAsync
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import consent.ConsentEventListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.appinfo.BuildConfigReader
import logging.Logger

object ConsentProviderCommandersAct
    : AbstractConsentManager<CommandersActConfig>(),
    TCPrivacyCallbacks {

    // init() reads siteId, privacyId and languageCode from this inside its coroutine, so a real
    // config must be assigned before init() runs.
    override var config = CommandersActConfig.defaultConfig


    // ----------------------------------------------------------------------------------
    //
    // Members : Private properties
    //
    // ----------------------------------------------------------------------------------

    // Preferences store
    private const val COMMANDERS_ACT_CONSENT_SETTING_PREFS
            = "commanders_act_consent_setting_prefs"

    // lateinit: init() reads it straight away, so init(context) must come first or an
    // UninitializedPropertyAccessException is thrown, and get() may still return null once the
    // context is collected.
    private lateinit var contextRef: WeakReference<Context>

    // Stays null until init(context); until then reads report not complete and writes are skipped.
    private var prefs: SharedPreferences? = null

    // Use an internal field to track if/when consent has been granted
    private var consentGiven = false

    // Use a copy on write ArrayList to handle concurrency
    private val listeners: MutableList<ConsentEventListener> = CopyOnWriteArrayList()

    // Changes from UNKNOWN to ERROR or INITIALISED only inside init()'s coroutine, and the public
    // methods below check it before touching the SDK.
    private var initState = AIMConsentEvent.ConsentInitState.UNKNOWN


    // ----------------------------------------------------------------------------------
    //
    // Functions : Private
    //
    // ----------------------------------------------------------------------------------

    private fun resetConsentComplete() {
        // Clearing the in-memory flag too means the next consentUpdated call counts as a fresh
        // grant and sends CONSENT_COMPLETE again.
        consentGiven = false
        prefs?.edit {
            putBoolean("consent_complete", false)
        }
    }

    /**
     * Dispatch an event.
     */
    private fun notifyConsentComplete() {
        dispatchConsentEvent(
            AIMConsentEvent(this, AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE)
        )
    }

    private fun dispatchConsentEvent(event: AIMConsentEvent) {
        // Listeners run synchronously on the caller's thread in the order they were added;
        // iteration uses a snapshot, so a listener may add or remove listeners during dispatch.
        listeners.forEach {
            it.consentEventReceived(event)
        }
    }

    internal fun notifyInitState(state: AIMConsentEvent.ConsentInitState) {
        dispatchConsentEvent(AIMConsentEvent(this, AIMConsentEvent.ConsentEvent.INIT, state))
    }

    /**
     * Mark consent process as complete.
     */
    private fun markConsentComplete() {
        // Only the persisted flag is set here, while consentGiven is set by consentUpdated.
        prefs?.edit {
            putBoolean("consent_complete", true)
        }
    }

    /**
     * Handle successful consent.
     */
    private fun onConsentGranted() {
        // Writing the flag before dispatch means a listener that calls isConsentComplete during
        // the event already sees true.
        markConsentComplete()
        notifyConsentComplete()
    }

    private fun applyLogLevel(level: LogLevel) {
        // Every named level except NONE sets the SDK debug level and turns the notification log
        // on, NONE only turns that log off, and any other value leaves SDK logging unchanged.
        when (level) {
            LogLevel.NONE -> TCDebug.setNotificationLog(false)
            LogLevel.VERBOSE -> {
                TCDebug.setDebugLevel(Log.VERBOSE)
                TCDebug.setNotificationLog(true)
            }
            LogLevel.DEBUG -> {
                TCDebug.setDebugLevel(Log.DEBUG)
                TCDebug.setNotificationLog(true)
            }
            LogLevel.INFO -> {
                TCDebug.setDebugLevel(Log.INFO)
                TCDebug.setNotificationLog(true)
            }
            LogLevel.WARNING -> {
                TCDebug.setDebugLevel(Log.WARN)
                TCDebug.setNotificationLog(true)
            }
            LogLevel.ERROR -> {
                TCDebug.setDebugLevel(Log.ERROR)
                TCDebug.setNotificationLog(true)
            }
            else -> {/* ignore */}
        }
    }


    // ----------------------------------------------------------------------------------
    //
    // Functions : Overrides
    //
    // ----------------------------------------------------------------------------------

    override fun addConsentEventListener(listener: ConsentEventListener) {
        // Duplicates are ignored, so each listener gets each event once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun clearDown() {
        // Only drops listeners; initState, the preferences and the SDK callback registration stay
        // as they are.
        listeners.clear()
    }

    override fun consentCategoryChanged() {
        // This callback and those for outdated consent and significant privacy changes all reset
        // completion, so isConsentRequired returns true again once the SDK is initialised.
        resetConsentComplete()
    }

    override fun consentOutdated() {
        resetConsentComplete()
    }

    override fun consentUpdated(map: MutableMap<String, String>?) {
        // Only the first update after a reset persists completion and notifies. For example,
        // consentOutdated followed by two consentUpdated calls produces a single CONSENT_COMPLETE
        // event.
        if (!consentGiven) {
            onConsentGranted()
        }
        consentGiven = true
    }

    override fun getConsentInitState(): AIMConsentEvent.ConsentInitState {
        return initState
    }

    override fun getConsentString(): String {
        var consentString = ""
        // An empty string comes back before a successful init or after the context is gone;
        // otherwise the value is read from the IABTCF_TCString key that the IAB TCF standard uses
        // for the TC string.
        if (initState == AIMConsentEvent.ConsentInitState.INITIALISED) {
            // This property contains the consent string that
            // you just updated the user's choices on.
            contextRef.get()?.let { ctx ->
                consentString = PreferenceManager.getDefaultSharedPreferences(ctx)
                    .getString("IABTCF_TCString", "") ?: ""
            }
        }
        return consentString
    }

    override fun init() {
        // Restoring the flag from earlier sessions lets showConsentManager skip the privacy UI
        // when consent was already complete.
        consentGiven = isConsentComplete()

        // Update log level from build config
        val aimLogLevel = LogLevel.getLevel(BuildConfigReader.getBuildConfigIntValue(contextRef.get(), "LOG_LEVEL"))
        // The LOG_LEVEL integer from build config goes through LogLevel.getLevel and then into the
        // SDK's debug settings.
        applyLogLevel(aimLogLevel)

        // init() returns before setup ends, so initState keeps its old value until this coroutine
        // reaches one of its two outcomes.
        CoroutineScope(Dispatchers.Main).launch {
            // Init Commanders Act SDK
            val setUp = ioTaskAsync {
                // Any exception from these SDK calls falls to the catch, and the Boolean result
                // tells the coroutine whether to go on.
                try {
                    // Register a consent callback
                    TCConsent.getInstance().registerCallback(this@ConsentProviderCommandersAct)
                    // Init TC consent/privacy
                    TCConsent.getInstance().setSiteIDPrivacyIDAppContext(
                        config.siteId,
                        config.privacyId,
                        contextRef.get()?.applicationContext
                    )
                    // Set language for privacy UI
                    TCConsent.getInstance().setLanguage(config.languageCode)
                    // Use custom publisher restrictions
                    TCConsent.getInstance().useCustomPublisherRestrictions();
                    // Deactivate back button globally on privacy UI
                    TCConsent.getInstance().deactivateBackButton = true
                    true
                } catch (e: Exception) {
                    // After this ERROR notification the code below stops before reporting success.
                    Logger.e(this@ConsentProviderCommandersAct, e)
                    // Notify error
                    initState = AIMConsentEvent.ConsentInitState.ERROR
                    // Sent from inside the async block, because the coroutine returns straight
                    // after await when setup failed.
                    notifyInitState(initState)
                    false
                }
            }.await()

            // Reached only when the try block did not throw.
            if (!setUp) return@launch
            Logger.i(
                this,
                "Commanders Act SDK initialised"
            )

            // Notify success
            initState = AIMConsentEvent.ConsentInitState.INITIALISED
            // The state is set before notifying, so listeners that call isConsentRequired or
            // showConsentManager during the event already see the ready state.
            notifyInitState(initState)
        }
    }

    internal fun init(context: Context) {
        val consentProvider = ConsentProviderCommandersAct

        // The startup initializer passes the application context, and the preferences file opened
        // below is private to the app.
        contextRef = WeakReference(context)
        consentProvider.prefs = context.getSharedPreferences(
            COMMANDERS_ACT_CONSENT_SETTING_PREFS,
            MODE_PRIVATE
        )
    }

    override fun isConsentComplete(): Boolean {
        // Missing preferences or a missing key both count as not complete.
        return prefs?.getBoolean("consent_complete", false) ?: false
    }

    // Before INITIALISED, whether UNKNOWN or ERROR, this logs and answers false so callers won't
    // prompt; afterwards consent stays required until the persisted flag is true.
    override fun isConsentRequired(): Boolean {
        // Assume consent is not required
        if (initState != AIMConsentEvent.ConsentInitState.INITIALISED) {
            Logger.e(
                this@ConsentProviderCommandersAct,
                "Commanders Act SDK not initialised, state = ${initState.name}"
            )
            return false
        }
        return !isConsentComplete()
    }

    override fun removeConsentEventListener(listener: ConsentEventListener) {
        // Removing a listener that was never added has no effect.
        listeners.remove(listener)
    }

    override fun showConsentManager() {
        // Each early return sends CONSENT_COMPLETE at once so callers waiting for it carry on,
        // whether the SDK isn't ready, consent was already given or no activity exists.
        if (initState != AIMConsentEvent.ConsentInitState.INITIALISED) {
            Logger.e(
                this@ConsentProviderCommandersAct,
                "Commanders Act SDK not initialised, state = ${initState.name}"
            )
            // Consent manager not available, so just notify service available
            notifyConsentComplete()
            return
        }

        // Holds the value restored in init() or set by a later consentUpdated, and is cleared by
        // the reset callbacks.
        if (consentGiven) {
            Logger.i(
                this@ConsentProviderCommandersAct,
                "Consent has already been given"
            )
            // Consent already given, so just notify service available
            notifyConsentComplete()
            return
        }

        // With defaultConfig the lifecycle manager is null, so this branch reports completion
        // without showing any UI.
        val activity = config.appLifecycleManager?.currentActivity
        if (activity == null) {
            Logger.e(
                this@ConsentProviderCommandersAct,
                "No compatible activity found"
            )
            // Consent manager not available, so just notify service available
            notifyConsentComplete()
            return
        }

        // Use Commanders Act SDK's privacy center
        val intent = Intent(activity, TCPrivacyCenter::class.java)
        // No event is sent here; completion is reported when the SDK calls consentUpdated.
        activity.startActivity(intent)
    }

    override fun significantChangesInPrivacy() {
        resetConsentComplete()
    }

    override fun updateConsentPreferences() {
        // Once initialised this returns without any action or event.
        if (initState != AIMConsentEvent.ConsentInitState.INITIALISED) {
            Logger.e(
                this@ConsentProviderCommandersAct,
                "Commanders Act SDK not initialised, state = ${initState.name}"
            )
            // Init not completed, so just notify service available
            notifyConsentComplete()
            return
        }
        // Nothing to do
    }

    override fun vendorHasConsent(vendorId: String): Boolean {
        Logger.d(this@ConsentProviderCommandersAct, "Vendor consent:")
        // Not guarded by initState, so TCConsent is queried whatever the outcome of init().
        val consentJson = TCConsent.getInstance().getConsentAsJson()
        Logger.d(this@ConsentProviderCommandersAct, consentJson)

        try {
            // A vendor has consent only when vendors is a JSON array holding an element equal to
            // vendorId, for example vendors ["12", "40"] gives true for "40". A missing vendors
            // key throws JSONException, which is logged, and the result is false.
            val jsonObject = JSONObject(consentJson)

            val vendors = jsonObject["vendors"]
            if(vendors is JSONArray){
                for (i in 0 until vendors.length()){
                    if (vendors[i] == vendorId) {
                        return true
                    }
                }
            }
        } catch (e: JSONException) {
            Logger.e(this@ConsentProviderCommandersAct, e)
        }
        
        return false
    }

}
