/*
 * Adapts the Didomi SDK to AbstractConsentManager as a singleton. init(context) loads the
 * preferences, then init() starts the SDK from config and registers error and ready callbacks that
 * set initState, whose setter broadcasts an INIT event to listeners. Once INITIALISED, the UI
 * methods need an AppCompatActivity from the lifecycle manager. In showConsentManager and
 * updateConsentPreferences, any path that opens no Didomi UI dispatches CONSENT_COMPLETE.
 * completeConsent, which also runs when a notice hides, first stores a consent_complete flag.
 */
package com.renvolia.framework.consent.didomi

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.consent.AbstractConsentManager
import consent.ConsentEventListener
import app.device.isTVDevice
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.exceptions.DidomiNotReadyException
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import logging.Logger

object DidomiConsentProvider : AbstractConsentManager<ConsentProviderDidomiConfig>() {

    private var contextRef: WeakReference<Context>? = null
    /**
     * Stays null until init(context) runs; while null, isConsentComplete returns false and
     * markConsentComplete writes nothing.
     */
    private var preferences: SharedPreferences? = null
    /**
     * init() reads this at call time, so a real config must be assigned before init() for the SDK
     * to be initialized.
     */
    override var config: ConsentProviderDidomiConfig = ConsentProviderDidomiConfig.defaultConfig

    /**
     * Copy-on-write lets dispatchEvent iterate while a listener adds or removes itself inside its
     * callback, without ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<ConsentEventListener>(listOf())
    override fun addConsentEventListener(listener: ConsentEventListener) {
        // A duplicate registration is ignored, so each listener gets each event once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeConsentEventListener(listener: ConsentEventListener) {
        listeners.remove(listener)
    }

    private fun dispatchEvent(event: AIMConsentEvent) {
        listeners.forEach { l -> l.consentEventReceived(event) }
    }

    override fun getConsentInitState(): AIMConsentEvent.ConsentInitState = initState

    // Every state change is broadcast to the listeners as an INIT event
    private var initState: AIMConsentEvent.ConsentInitState =
        AIMConsentEvent.ConsentInitState.UNKNOWN
        set(value) {
            field = value
            // The setter fires on every assignment, even of the same value, and nothing is
            // replayed, so listeners added later must poll getConsentInitState().
            notifyInitState(field)
        }

    override fun getConsentString(): String =
        if (initState == AIMConsentEvent.ConsentInitState.INITIALISED) {
            // The SDK is only queried once INITIALISED; any other state yields an empty string.
            Didomi.getInstance().getCurrentUserStatus().consentString
        } else ""

    override fun clearDown() {
        // Only listeners are dropped; initState, config and the stored flag stay as they are.
        listeners.clear()
    }

    internal fun init(context: Context) {
        contextRef = WeakReference(context)
        // A dedicated private preferences file holds only the consent_complete flag.
        preferences = context.getSharedPreferences("didomi_consent_setting_prefs", Context.MODE_PRIVATE)
    }

    override fun init() {
        try {
            Logger.i(this, "initialising Didomi SDK...")
            // If the supplier returns null, initialize is skipped, but the callbacks below are
            // still registered.
            config.applicationProvider()?.let { application ->
                Didomi.getInstance().initialize(
                    application,
                    DidomiInitializeParameters(
                        config.apiKey,
                        config.localConfigurationPath,
                        config.remoteConfigurationUrl,
                        config.providerId,
                        config.disableRemoteConfig,
                        config.languageCode,
                        config.noticeId,
                        config.tvNoticeId,
                        application.isTVDevice
                    )
                )
            }
            Didomi.getInstance().onError { handleInitError() }
            Didomi.getInstance().onReady { handleInitSuccess() }
        } catch (e: Exception) {
            Logger.e(this, e, "Error while initializing the Didomi SDK")
            // Any exception from the SDK calls maps to ERROR, which the setter also broadcasts.
            initState = AIMConsentEvent.ConsentInitState.ERROR
        }
    }

    private fun handleInitError() {
        Logger.e(this, "Error initialising the Didomi SDK")
        initState = AIMConsentEvent.ConsentInitState.ERROR
    }

    private fun handleInitSuccess() {
        Logger.i(this, "Didomi SDK initialised successfully!")
        // The notice listener is attached before INITIALISED is set, so a listener reacting to
        // that INIT event already has hide-notice tracking in place.
        Didomi.getInstance().addEventListener(eventListener)
        initState = AIMConsentEvent.ConsentInitState.INITIALISED
    }

    /**
     * A not-ready SDK reports false, the same as a genuine "not required", so callers cannot tell
     * the two apart.
     */
    override fun isConsentRequired(): Boolean =
        if (initState != AIMConsentEvent.ConsentInitState.INITIALISED) {
            Logger.e(this, "Didomi SDK not initialised, state = ${initState.name}")
            false
        } else {
            try {
                Didomi.getInstance().shouldUserStatusBeCollected()
            } catch (e: DidomiNotReadyException) {
                Logger.e(this, e, "Error determining if consent is required")
                false
            }
        }

    override fun isConsentComplete(): Boolean =
        preferences?.getBoolean("consent_complete", false) == true

    override fun showConsentManager() {
        if (initState != AIMConsentEvent.ConsentInitState.INITIALISED) {
            Logger.e(this, "Didomi SDK not initialised, state = ${initState.name}")
            // Without a ready SDK, the flow is closed at once: the flag is persisted and
            // CONSENT_COMPLETE is sent, so callers do not wait.
            completeConsent()
        } else {
            config.appLifecycleManager?.currentActivity?.let { act ->
                if (act is AppCompatActivity) {
                    try {
                        if (Didomi.getInstance().shouldUserStatusBeCollected()) {
                            Logger.i(this, "Starting consent UI...")
                            // No event is sent here; completion arrives later through
                            // eventListener.hideNotice when the notice closes.
                            Didomi.getInstance().setupUI(act)
                        } else {
                            Logger.i(this, "shouldConsentBeCollected() == false")
                            completeConsent()
                        }
                    } catch (e: DidomiNotReadyException) {
                        Logger.e(this, e, "Error starting UI")
                        completeConsent()
                    }
                    // Because let is inline, this returns from showConsentManager itself and skips
                    // the fallback below.
                    return
                }
            }
            Logger.e(this, "No compatible activity found")
            completeConsent()
        }
    }

    override fun updateConsentPreferences() {
        if (initState != AIMConsentEvent.ConsentInitState.INITIALISED) {
            Logger.e(this, "Didomi SDK not initialised, state = ${initState.name}")
            // Unlike in showConsentManager, the failure paths here only notify and never write the
            // consent_complete flag.
            notifyConsentComplete()
        } else {
            config.appLifecycleManager?.currentActivity?.let { act ->
                if (act is AppCompatActivity) {
                    try {
                        Didomi.getInstance().showPreferences(act)
                    } catch (e: DidomiNotReadyException) {
                        Logger.e(this, e, "Error starting UI")
                        notifyConsentComplete()
                    }
                    return
                }
            }
            Logger.e(this, "No compatible activity found")
            notifyConsentComplete()
        }
    }

    override fun vendorHasConsent(vendorId: String): Boolean {
        return try {
            // There is no initState check; a not-ready SDK is caught below. A vendor missing from
            // the map, or present with enabled not true, counts as no consent.
            Didomi.getInstance().getCurrentUserStatus().vendors.containsKey(vendorId)
                    && Didomi.getInstance().getCurrentUserStatus().vendors[vendorId]?.enabled == true
        } catch (e: DidomiNotReadyException) {
            Logger.e(this, e, "Error determining vendor consent")
            false
        }
    }

    private fun notifyConsentComplete() {
        dispatchEvent(AIMConsentEvent(this, AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE))
    }

    private fun notifyInitState(state: AIMConsentEvent.ConsentInitState) {
        dispatchEvent(
            AIMConsentEvent(
                this,
                AIMConsentEvent.ConsentEvent.INIT,
                state
            )
        )
    }

    // Closing the notice counts as completing consent
    private val eventListener = object : EventListener {
        override fun hideNotice(event: HideNoticeEvent) {
            // Each hidden notice persists the flag and dispatches CONSENT_COMPLETE again.
            completeConsent()
        }
    }

    private fun completeConsent() {
        // Persisting first means a listener calling isConsentComplete() during the event already
        // sees true.
        markConsentComplete()
        notifyConsentComplete()
    }

    private fun markConsentComplete() {
        preferences?.edit()?.let { edit ->
            edit.putBoolean("consent_complete", true)
            // apply() writes to disk asynchronously, but the in-memory value is updated at once.
            edit.apply()
        }
    }
}
