/*
 * Consent manager singleton backed by the Google UMP SDK. init(Context) stores a weak Context and
 * opens a private prefs file; init() then requests a consent info update through the lifecycle
 * manager's current activity and sets initState to INITIALISED or ERROR, broadcasting an INIT
 * event either way. showConsentManager and updateConsentPreferences open UMP forms, and their
 * close callbacks send CONSENT_COMPLETE events. Only closing the consent form also persists the
 * completion flag read by isConsentComplete.
 */
package consent.google

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.consent.AbstractConsentManager
import consent.ConsentEventListener
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import logging.Logger

object GoogleUmpConsentProvider : AbstractConsentManager<GoogleUmpConsentConfig>() {

    /**
     * Accessing this before init(Context) throws; the weak reference lets the Context be
     * collected.
     */
    private lateinit var context: WeakReference<Context>
    /**
     * Stays null until init(Context); the flag reads then give false and saves do nothing.
     */
    private var prefs: SharedPreferences? = null

    private var consentInformation: ConsentInformation? = null
    /**
     * Copy-on-write, so dispatch iterates a snapshot and a listener may add or remove listeners
     * during a callback without a ConcurrentModificationException.
     */
    private val listeners: MutableList<ConsentEventListener> = CopyOnWriteArrayList()

    private var initState = AIMConsentEvent.ConsentInitState.UNKNOWN

    /**
     * Starts as the same instance held by GoogleUmpConsentConfig.defaultConfig, so property
     * changes on that instance apply here.
     */
    override var config = GoogleUmpConsentConfig.defaultConfig

    override fun getConsentInitState(): AIMConsentEvent.ConsentInitState
        = initState

    /**
     * Reads the default shared preferences, not the private prefs file; the result is "" when the
     * key is absent or the Context has been collected.
     */
    override fun getConsentString(): String
        {
            var s: String? = null
            context.get()?.let { context ->
                s = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_PurposeConsents", "")
            }
            return s ?: ""
        }

    override fun isConsentComplete(): Boolean
        = prefs?.getBoolean(CONSENT_COMPLETE, false) ?: false

    /**
     * A false result does not tell "not required" apart from "not yet initialised"; the two cases
     * are told apart only by the error log.
     */
    override fun isConsentRequired(): Boolean
        = if (initState != AIMConsentEvent.ConsentInitState.INITIALISED) {
            Logger.e(this, "Google UMP SDK not initialised, state = ${initState.name}")
            false
        } else {
            consentInformation?.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
        }

    /**
     * Requires lifecycleManager with a non-null currentActivity; otherwise the state becomes ERROR
     * at once. On success the SDK's callback runs notifyInitialised, and on failure it runs
     * onUpdateFailed.
     */
    override fun init() {
        val activity = config.lifecycleManager?.currentActivity
        if (activity != null) {
            val params = ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(config.underAgeOfConsent)
                .build()
            consentInformation = UserMessagingPlatform.getConsentInformation(activity.applicationContext)
            consentInformation?.requestConsentInfoUpdate(activity,
                    params,
                    { notifyInitialised() },
                    { formError -> onUpdateFailed(formError) })
        } else {
            Logger.e(this, "Could not init consent provider, current activity is null")
            initState = AIMConsentEvent.ConsentInitState.ERROR
            notifyInitState(initState)
        }
    }

    /**
     * Must run before getConsentString, which reads the lateinit context.
     */
    internal fun init(context: Context) {
        this.context = WeakReference(context)
        prefs = context.getSharedPreferences("google_ump_consent_setting_prefs", Context.MODE_PRIVATE)
    }

    override fun clearDown() {
        // nothing to clear
    }

    /**
     * vendorId is ignored: every vendor gets the SDK-wide canRequestAds answer, or false before
     * init() has created consentInformation.
     */
    override fun vendorHasConsent(vendorId: String): Boolean {
        return consentInformation?.canRequestAds() ?: false
    }

    override fun addConsentEventListener(listener: ConsentEventListener) {
        // Skips duplicates, compared with equals, so a listener is notified once per event.
        if (listeners.contains(listener)) return

        listeners.add(listener)
    }

    override fun removeConsentEventListener(listener: ConsentEventListener) {
        listeners.remove(listener)
    }

    /**
     * With no activity, CONSENT_COMPLETE is still sent but the completion flag is not saved.
     */
    override fun showConsentManager() {
        // check for current activity, if null fail
        config.lifecycleManager?.currentActivity?.let { activity ->
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError -> onConsentFormClosed(formError) }
        } ?: run {
            Logger.e(this, "Could not show consent, current activity is null")
            notifyConsentComplete()
        }
    }

    /**
     * Closing this form only notifies listeners; it does not save the completion flag.
     */
    override fun updateConsentPreferences() {
        // check for current activity, if null fail
        config.lifecycleManager?.currentActivity?.let { activity ->
            UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError -> onPrivacyFormClosed(formError) }
        } ?: run {
            Logger.e(this, "Could not show consent, current activity is null")
            notifyConsentComplete()
        }
    }

    private fun notifyInitialised() {
        initState = AIMConsentEvent.ConsentInitState.INITIALISED
        notifyInitState(initState)
    }

    private fun onUpdateFailed(formError: FormError) {
        Logger.w(this, String.format("%s: %s", formError.errorCode, formError.message))
        initState = AIMConsentEvent.ConsentInitState.ERROR
        notifyInitState(initState)
    }

    /**
     * The flag is saved even when formError is non-null.
     */
    private fun onConsentFormClosed(formError: FormError?) {
        formError?.let { fError -> Logger.w(this, String.format("%s: %s", fError.errorCode, fError.message)) }
        completeConsent()
    }

    private fun onPrivacyFormClosed(formError: FormError?) {
        // Logs any error, then reports completion so callers waiting on the form do not stall.
        formError?.let { fError -> Logger.w(this, String.format("%s: %s", fError.errorCode, fError.message)) }
        notifyConsentComplete()
    }

    private fun completeConsent() {
        saveConsentComplete()
        notifyConsentComplete()
    }

    /**
     * apply() writes asynchronously.
     */
    private fun saveConsentComplete() {
        prefs?.let { p ->
            p.edit().apply {
                putBoolean(CONSENT_COMPLETE, true)
                apply()
            }
        }
    }

    private fun notifyInitState(state: AIMConsentEvent.ConsentInitState) {
        dispatchConsentEvent(
                AIMConsentEvent(this,
                        AIMConsentEvent.ConsentEvent.INIT,
                        state)
        )
    }

    private fun notifyConsentComplete() {
        dispatchConsentEvent(
                AIMConsentEvent(this, AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE)
        )
    }

    /**
     * Runs on the caller's thread, in registration order.
     */
    private fun dispatchConsentEvent(consentEvent: AIMConsentEvent) {
        for (listener in listeners) {
            listener.consentEventReceived(consentEvent)
        }
    }

    /**
     * Key inside the private prefs file opened by init(Context).
     */
    private const val CONSENT_COMPLETE = "consent_complete"
}
