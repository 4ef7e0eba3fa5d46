package consent

import app.context2.ActivityLifecycleTracker
import android.content.Intent
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.consent.AIMConsentEvent.ConsentInitState
import com.renvolia.framework.base.consent.AbstractConsentManager
import com.renvolia.templateapp.consent.view.activity.privacypolicy.PrivacyPolicyActivity
import com.renvolia.templateapp.core.TemplateAppCore
import java.util.concurrent.CopyOnWriteArrayList
import consent.ConsentEventListener

/**
 * Default Template consent manager.
 * Consent is based on the acceptance of the privacy policy.
 */
object ConsentManager : AbstractConsentManager<ConsentConfig>() {

    /**
     * Shares the companion default instance unless it is replaced.
     */
    override var config: ConsentConfig = ConsentConfig.defaultConfig

    /**
     * A copy-on-write list lets listeners add or remove themselves while events are being
     * dispatched.
     */
    private val listeners = CopyOnWriteArrayList<ConsentEventListener>()

    /**
     * Dispatch a ConsentEvent
     */
    private fun dispatchEvent(event: AIMConsentEvent.ConsentEvent) {
        notifyListeners(AIMConsentEvent(this, event))
    }

    /**
     * Notify all the ConsentEventListeners that a ConsentEvent has occurred
     */
    private fun notifyListeners(event: AIMConsentEvent) {
        listeners.forEach {
            it.consentEventReceived(event)
        }
    }

    /**
     * Dispatch a ConsentInitState
     */
    private fun dispatchInitState(initState: ConsentInitState) {
        notifyListeners(AIMConsentEvent(this, AIMConsentEvent.ConsentEvent.INIT, initState))
    }

    /**
     * Add a ConsentEventListener
     */
    override fun addConsentEventListener(listener: ConsentEventListener) {
        // Duplicates are ignored, so each listener gets an event only once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    /**
     * Clear down resources
     */
    override fun clearDown() {
        listeners.clear()
    }

    /**
     * Notify all the ConsentEventListeners that a ConsentEvent has occurred of type CONSENT_COMPLETE
     */
    fun consentComplete() {
        // This sends the event without storing acceptance, unlike setPrivacyPolicyAccepted.
        notifyListeners(AIMConsentEvent(this, AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE))
    }

    /**
     * Return the latest ConsentInitState
     */
    override fun getConsentInitState(): ConsentInitState {
        // Always reports INITIALISED; there is no pending state here.
        return ConsentInitState.INITIALISED
    }

    /**
     * Return the consent string from the Consent Manager
     */
    override fun getConsentString(): String {
        // There is no consent string; callers always get an empty string.
        return ""
    }

    /**
     * Init the Consent Manager. An INIT ConsentEvent will be dispatched
     */
    override fun init() {
        // Listeners added after init won't receive this INIT event.
        dispatchInitState(ConsentInitState.INITIALISED)
    }

    /**
     * Returns true if the privacy policy has been accepted
     */
    override fun isConsentComplete(): Boolean = TemplateAppCore.haveAcceptedPrivacyPolicy()

    override fun isConsentRequired(): Boolean = TemplateAppCore.privacyPolicyAcceptanceRequired()

    /**
     * Remove ConsentEventListener
     */
    override fun removeConsentEventListener(listener: ConsentEventListener) {
        listeners.remove(listener)
    }

    /**
     * Store the privacy policy acceptance and dispatch CONSENT_COMPLETE
     */
    fun setPrivacyPolicyAccepted() {
        // Acceptance is stored before dispatch, so listeners reading isConsentComplete see true.
        TemplateAppCore.setPrivacyPolicyAccepted()
        dispatchEvent(AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE)
    }

    /**
     * Dispatch CONSENT_COMPLETE_BLOCK
     */
    fun setPrivacyPolicyDenied() {
        // Nothing is stored for a denial; only listeners are told.
        dispatchEvent(AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE_BLOCK)
    }

    /**
     * Show the consent management dialog
     */
    override fun showConsentManager() {
        // Without a current activity, nothing is shown.
        ActivityLifecycleTracker.currentActivity?.apply {
            startActivity(Intent(this, PrivacyPolicyActivity::class.java))
        }
    }

    /**
     * Update consent preferences
     */
    override fun updateConsentPreferences() {
    }

    /**
     * Returns true if the user has consented for the specified vendor
     */
    override fun vendorHasConsent(vendorId: String): Boolean {
        // Every vendor is treated as consented, whatever the privacy policy state.
        return true
    }
}
