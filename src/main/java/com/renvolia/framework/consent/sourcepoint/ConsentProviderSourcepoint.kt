package com.renvolia.framework.consent.sourcepoint

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.sourcepoint.cmplibrary.NativeMessageController
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.creation.config
import com.sourcepoint.cmplibrary.creation.delegate.spConsentLibLazy
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.MessageLanguage
import com.sourcepoint.cmplibrary.model.PMTab
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SpConfig
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.consent.AbstractConsentManager
import consent.ConsentEventListener
import app.lifecycle2.ActivityLifecycleCallback
import logging.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

/**
 * Singleton: all state here is shared, and SourcepointClientListener callbacks write to it
 * directly.
 */
object ConsentProviderSourcepoint : AbstractConsentManager<SourcePointConfig>(), ActivityLifecycleCallback {
    private const val CONSENT_COMPLETE = "consent_complete"

    private var applicationContextRef: WeakReference<Context>? = null
    private var sharedPreferences: SharedPreferences? = null

    //  init is called from the SourcepointConsentProviderInitializer
    internal fun init(context: Context) {
        // Only a weak reference is kept; the preferences handle below is what later reads and
        // writes use.
        applicationContextRef = WeakReference(context)
        sharedPreferences = context.getSharedPreferences("sourcepoint_consent_setting_prefs", Context.MODE_PRIVATE)
    }

    private var spConsentLib: SpConsentLib? = null
    private var cmpConfig: SpConfig? = null
    private var consentString: String = ""
    override fun getConsentString(): String = consentString
    private var spConsents: SPConsents? = null

    override var config: SourcePointConfig = SourcePointConfig.defaultConfig

    /**
     * Needs a current activity. Without one it reports ERROR and returns before registering the
     * lifecycle callback.
     */
    override fun init() {
        Logger.i(this, "initialising Sourcepoint SDK...")
        //  Which activity are we using to initialise SP?
        val act = config.appLifecycleManager?.currentActivity
        if (act == null) {
            Logger.w(this, "Could not initialise Sourcepoint SDK, no current activity")
            notifyInitState(AIMConsentEvent.ConsentInitState.ERROR)
            return
        }
        try {
            //  create the config
            val sourcePointConfig: SpConfig = config {
                accountId = ConsentProviderSourcepoint.config.accountId
                // A missing property name becomes an empty string.
                propertyName = ConsentProviderSourcepoint.config.propertyName ?: ""
                messLanguage = MessageLanguage.ENGLISH
                +CampaignType.GDPR
            }
            //  init Sourcepoint SDK
            spConsentLib = spConsentLibLazy {
                activity = act
                spClient = SourcepointClientListener()
                spConfig = sourcePointConfig
            }.value

            //  we have a config
            cmpConfig = sourcePointConfig
            //  set initialised state
            consentInitState = AIMConsentEvent.ConsentInitState.INITIALISED
            notifyInitState(consentInitState)

        } catch (ex: Exception) {
            Logger.e(this, ex, "Error while initializing the Sourcepoint SDK")
            consentInitState = AIMConsentEvent.ConsentInitState.ERROR
            notifyInitState(consentInitState)
        }
        //  watch for "Activity" lifecycle changes
        config.appLifecycleManager?.addActivityLifeCycleCallback(this)
    }

    private var consentInitState: AIMConsentEvent.ConsentInitState = AIMConsentEvent.ConsentInitState.UNKNOWN
    override fun getConsentInitState(): AIMConsentEvent.ConsentInitState = consentInitState

    /** Event listeners  */
    private val consentEventListeners: MutableList<ConsentEventListener> = CopyOnWriteArrayList(ArrayList())

    /**
     * Add a consent event listener to the list of listeners
     *
     * @param listener consent event listener to add
     */
    override fun addConsentEventListener(listener: ConsentEventListener) {
        // Duplicates are ignored, so each listener receives each event once.
        if (consentEventListeners.contains(listener)) return
        consentEventListeners.add(listener)
    }

    /**
     * Remove a consent event listener from the list of listeners
     *
     * @param listener consent event listener to remove
     */
    override fun removeConsentEventListener(listener: ConsentEventListener) {
        consentEventListeners.remove(listener)
    }

    /**
     * Clear stored consents, remove all consent event listeners and stop watching Activity lifecycle changes
     */
    override fun clearDown() {
        // Init state, the library instance and the stored completion flag are left unchanged.
        spConsents = null
        consentEventListeners.clear()
        config.appLifecycleManager?.removeActivityLifeCycleCallback(this)
    }

    /**
     * Dispatch an event to all listeners
     *
     * @param event the event to dispatch
     */
    private fun dispatchConsentEvent(event: AIMConsentEvent): Unit =
        consentEventListeners.forEach { it.consentEventReceived(event) }

    /**
     * Notify listeners consent is complete
     */
    private fun notifyConsentComplete(): Unit =
        dispatchConsentEvent(
            event = AIMConsentEvent(
                source = this,
                consentEvent = AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE
            )
        )

    /**
     * Notify listeners initialisation state has changed
     *
     * @param state consent initialisation state
     */
    private fun notifyInitState(state: AIMConsentEvent.ConsentInitState): Unit =
        dispatchConsentEvent(
            event = AIMConsentEvent(
                source = this,
                consentEvent = AIMConsentEvent.ConsentEvent.INIT,
                consentInitState = state
            )
        )

    /**
     * Returns false until init(context) has created the preferences. Once stored, the flag is
     * never cleared here.
     */
    override fun isConsentComplete(): Boolean =
        sharedPreferences?.getBoolean(CONSENT_COMPLETE, false) ?: false

    /**
     * Depends only on the init state, not on whether consent was already completed.
     */
    override fun isConsentRequired(): Boolean {
        return if (consentInitState != AIMConsentEvent.ConsentInitState.INITIALISED) {
            Logger.e(
                this,
                "Sourcepoint SDK not initialised, state = ${consentInitState.name}"
            )
            false
        } else {
            true
        }
    }

    /**
     * Store consent completed state
     */
    private fun storeConsentComplete() {
        // apply() writes to disk in the background, but later reads through these preferences see
        // the value at once.
        sharedPreferences?.edit()?.putBoolean(CONSENT_COMPLETE, true)?.apply()
    }

    /**
     * Store consent completed state and notify listeners
     */
    private fun finishConsent() {
        // The flag is stored first, so listeners that call isConsentComplete() during
        // CONSENT_COMPLETE see true.
        storeConsentComplete()
        notifyConsentComplete()
    }

    /**
     * Open user interface to interact with user to collect consent
     */
    override fun showConsentManager() {
        Logger.i(this, "showConsentManager...")
        //  try to use existing SourcePoint connection, is it set up?
        if (consentInitState != AIMConsentEvent.ConsentInitState.INITIALISED) {
            Logger.e(
                this,
                "Sourcepoint SDK not initialised, state = ${consentInitState.name}"
            )
            // Failure still finishes consent: the flag is stored and listeners get
            // CONSENT_COMPLETE, so waiting callers can continue.
            finishConsent()
            return
        }
        //  which activity are we using to initialise SP?
        val act = config.appLifecycleManager?.currentActivity
        // The activity is only checked here; the message is shown on the activity the library was
        // built with.
        if (act == null || act !is AppCompatActivity) {
            Logger.e(this, "No compatible activity found")
            finishConsent()
            return
        }
        //  get SP lib to display banner
        spConsentLib?.loadMessage()
    }

    /**
     * Open privacy manager to let the user update consent preferences
     */
    override fun updateConsentPreferences() {
        //  try to use existing SourcePoint connection, is it set up?
        if (consentInitState != AIMConsentEvent.ConsentInitState.INITIALISED) {
            Logger.e(
                this,
                "Sourcepoint SDK not initialised, state = ${consentInitState.name}"
            )
            // Unlike showConsentManager, failure here only notifies listeners and does not store
            // the completion flag.
            notifyConsentComplete()
            return
        }
        //  which activity are we using to initialise SP?
        val act = config.appLifecycleManager?.currentActivity
        if (act == null || act !is AppCompatActivity) {
            Logger.e(this, "No compatible activity found")
            notifyConsentComplete()
            return
        }
        try {
            Logger.i(this, "Starting consent UI...")
            spConsentLib?.loadPrivacyManager(
                // pass manager key for manager to display
                config.privacyManagerId ?: "",
                // default screen to display
                PMTab.PURPOSES,
                // type of campaign to display
                CampaignType.GDPR,
            )
        } catch (ex: Exception) {
            Logger.e(this, ex, "Error starting UI")
            notifyConsentComplete()
        }
    }

    /**
     * Returns false when no consents have been received, after clearDown, or when the vendor has
     * no grant entry.
     */
    override fun vendorHasConsent(vendorId: String): Boolean =
        spConsents
            ?.gdpr
            ?.consent
            ?.grants
            ?.get(vendorId)
            ?.granted
            ?: false


    /**
     * Notify the framework that an Activity has been created.
     *
     * @param act the Activity that has been created
     */
    override fun onActivityCreated(act: Activity) {
        //  is this a CMP compatible Activity?
        if (config.activityClasses.contains(act.javaClass)) {
            // Each new instance of a listed activity gets a fresh library bound to it, but only
            // after init succeeded.
            cmpConfig?.let {
                Logger.d(this, "CMP Activity created : create new SPConsentLib instance")
                spConsentLib = spConsentLibLazy {
                    activity = act
                    spClient = SourcepointClientListener()
                    spConfig = it
                }.value
            } ?: Logger.d(this, "CMP Activity created : cmpConfig == null")
        }
    }

    /**
     * Notify the framework that an Activity has been destroyed.
     *
     * @param activity the Activity that has been destroyed
     */
    override fun onActivityDestroyed(activity: Activity) {
        //  is this a CMP compatible Activity?
        if (config.activityClasses.contains(activity.javaClass)) {

        }
    }

    /**
     * Notify the framework that an Activity has been resumed.
     *
     * @param activity the Activity that has been resumed
     */
    override fun onActivityResumed(activity: Activity) {
        //  is this a CMP compatible Activity?
        if (config.activityClasses.contains(activity.javaClass)) {
            // Every resume of a listed activity asks the library to load the message again.
            spConsentLib?.run {
                Logger.d(ConsentProviderSourcepoint, "CMP Activity resumed : loadMessage()")
                loadMessage()
            } ?: Logger.d(ConsentProviderSourcepoint, "CMP Activity resumed : spConsentLib == null")
        }
    }


    /**
     * Nested rather than inner: it reaches the object's state through the singleton itself.
     */
    class SourcepointClientListener : SpClient {

        override fun onConsentReady(consents: SPConsents) {
            spConsents = consents
            // Falls back to an empty string when GDPR data is missing or reading it throws.
            consentString = try {
                consents.gdpr?.consent?.euconsent.orEmpty()
            } catch (ex: Exception) {
                Logger.e(ConsentProviderSourcepoint, ex)
                ""
            }
            Logger.d(ConsentProviderSourcepoint, "onConsentReady consent : $consentString")
        }

        override fun onAction(view: View, consentAction: ConsentAction): ConsentAction {
            Logger.d(ConsentProviderSourcepoint, "onAction $consentAction")
            return consentAction
        }

        override fun onError(error: Throwable) {
            Logger.e(ConsentProviderSourcepoint, error, "onError")
            //  sourcepoint error, notify initialisation state if not already initialised
            if (consentInitState != AIMConsentEvent.ConsentInitState.INITIALISED) {
                consentInitState = AIMConsentEvent.ConsentInitState.ERROR
                notifyInitState(consentInitState)
            }
        }

        override fun onSpFinished(sPConsents: SPConsents) {
            Logger.d(ConsentProviderSourcepoint, "onSpFinished")
            // Each completed SDK flow stores the completion flag and notifies listeners.
            ConsentProviderSourcepoint.finishConsent()
        }

        override fun onNoIntentActivitiesFound(url: String) {
            Logger.d(ConsentProviderSourcepoint, "onNoIntentActivitiesFound $url")
        }

        override fun onUIFinished(view: View) {
            // Views are added and removed through the current library instance, which may have
            // been rebuilt since the view was shown.
            spConsentLib?.removeView(view)
        }

        override fun onUIReady(view: View) {
            spConsentLib?.showView(view)
        }

        override fun onMessageReady(message: JSONObject) {}

        override fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController) {
            Logger.d(ConsentProviderSourcepoint, "onNativeMessageReady ${message}")
        }
    }

}
