/*
 * Acts as one consent provider that passes consent queries and actions on to the provider held in
 * config, and returns fixed fallbacks (UNKNOWN, an empty string or false) when no provider is set.
 * Assigning config subscribes this object to that provider's events, and consentEventReceived
 * sends each event on to this object's own listeners. A separate init(Context) keeps a weak
 * context reference and opens a private preferences file; it is not passed on to the provider.
 */
package app.consent

import android.content.Context
import android.content.SharedPreferences
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.consent.AbstractConsentProvider
import consent.ConsentEventListener
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object ConsentManager : AbstractConsentProvider<ConsentConfig>(), ConsentEventListener {

    // Private Properties
    private val listeners: MutableList<ConsentEventListener> = CopyOnWriteArrayList()
    /**
     * Held weakly, so this singleton does not by itself keep the context from being garbage
     * collected.
     */
    private var contextRef: WeakReference<Context>? = null
    private var prefs: SharedPreferences? = null

    // Public Properties
    override var config: ConsentConfig = ConsentConfig.defaultConfig
        set(value) {
            // The initial default value does not pass through this setter; only later assignments
            // subscribe this manager to a provider.
            field = value

            // Forward the provider's events through this manager
            value.provider?.addConsentEventListener(this)
        }

    // Privates
    private fun notifyListeners(event: AIMConsentEvent) {
        // CopyOnWriteArrayList iterates over a snapshot, so a listener that adds or removes
        // listeners while handling an event does not break this loop.
        for (listener in listeners) {
            listener.consentEventReceived(event)
        }
    }

    // ----------------------------------------------------------------------
    // region AbstractConsentProvider Members
    // ----------------------------------------------------------------------

    override fun addConsentEventListener(listener: ConsentEventListener) {
        // Skipping duplicates means a listener gets one call per event even if it registers twice.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun clearDown() {
        // Local listeners are dropped first, then clearDown is passed to the provider if one is
        // set.
        listeners.clear()
        config.provider?.clearDown()
    }

    override fun consentEventReceived(evt: AIMConsentEvent) {
        notifyListeners(evt)
    }

    override fun getConsentInitState() =
        config.provider?.getConsentInitState() ?: AIMConsentEvent.ConsentInitState.UNKNOWN
    /**
     * With no provider this returns an empty string, not null.
     */
    override fun getConsentString() = config.provider?.getConsentString() ?: ""

    override fun init() {
        config.provider?.init()
    }

    /**
     * Unlike init(), this does not reach the provider; it only records the context and opens the
     * "consent_setting_prefs" file in private mode.
     */
    internal fun init(context: Context) {
        contextRef = WeakReference(context)
        prefs = context.getSharedPreferences("consent_setting_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Without a provider, both completion and requirement report false.
     */
    override fun isConsentComplete() = config.provider?.isConsentComplete() ?: false
    override fun isConsentRequired() = config.provider?.isConsentRequired() ?: false

    override fun removeConsentEventListener(listener: ConsentEventListener) {
        listeners.remove(listener)
    }

    override fun showConsentManager() {
        config.provider?.showConsentManager()
    }

    override fun updateConsentPreferences() {
        config.provider?.updateConsentPreferences()
    }

    /**
     * Without a provider, every vendor id reports no consent.
     */
    override fun vendorHasConsent(vendorId: String) =
        config.provider?.vendorHasConsent(vendorId) ?: false

    // ----------------------------------------------------------------------
    // endregion AbstractConsentProvider Members
    // ----------------------------------------------------------------------
}
