/*
 * Acts as the app's single consent handler. init picks a consent provider from the startup CMP
 * type, configures it, hands it to ConsentManager and subscribes to its events.
 * consentEventReceived records the latest event and init state in shared fields. The two wait
 * methods poll those fields every 300 ms on the main dispatcher and call back once the provider
 * has initialised or the user has finished. init must run before the wait methods, because when no
 * provider is chosen it is init that marks consent as already complete.
 */
package com.renvolia.templateapp.model.cmp

import consent2.ConsentManager as CMPHandler
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.consent.AIMConsentEvent.ConsentEvent
import com.renvolia.framework.base.consent.AIMConsentEvent.ConsentInitState
import com.renvolia.framework.consent.commandersact.CommandersActConfig
import com.renvolia.framework.consent.commandersact.ConsentProviderCommandersAct
import com.renvolia.framework.consent.didomi.ConsentProviderDidomiConfig
import com.renvolia.framework.consent.didomi.DidomiConsentProvider
import com.renvolia.framework.consent.sourcepoint.ConsentProviderSourcepoint
import com.renvolia.framework.consent.sourcepoint.SourcePointConfig
import com.renvolia.templateapp.App
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.view.activity.intro.IntroActivity
import app.consent.ConsentConfig
import app.consent.ConsentManager
import consent.ConsentConfig as GdprConsentConfig
import consent.ConsentManager as GdprConsentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.context2.ActivityLifecycleTracker
import logging.Logger
import app.consent2.ConsentConfig as OneTrustConsentConfig
import app.consent2.ConsentManager as OneTrustConsentProvider
import consent.google.GoogleUmpConsentConfig
import consent.google.GoogleUmpConsentProvider

object CMPRepo: CMPHandler {

    /**
     * Kept from init so getConsentString routes to the provider that was configured; it stays null
     * until init runs, and then getConsentString returns an empty string.
     */
    private var cmpConfig: Startup.CMP? = null

    /**
     * Set true only when init hands a provider to ConsentManager; clearDown resets neither this
     * flag nor cmpConfig.
     */
    var hasCMPSolution = false
    /**
     * Both states are written by consentEventReceived and by init's no-CMP branch, and read by the
     * polling loops in the wait methods.
     */
    var consentInitState = ConsentInitState.UNKNOWN
    var consentState = ConsentEvent.UNKNOWN

    override fun appHasCMPSolutionConfigured(): Boolean = hasCMPSolution

    override fun shouldHandleCMPAtStartup(): Boolean = ConsentManager.isConsentRequired()

    override fun clearDown() {
        // Unsubscribing first stops a later provider event from overwriting the UNKNOWN values set
        // below.
        ConsentManager.removeConsentEventListener(this)

        consentInitState = ConsentInitState.UNKNOWN
        consentState = ConsentEvent.UNKNOWN
    }

    override fun consentEventReceived(evt: AIMConsentEvent) {

        consentState = evt.consentEvent

        // Only INIT events carry an init state worth copying; other events such as
        // CONSENT_COMPLETE_BLOCK change consentState alone.
        if (consentState == ConsentEvent.INIT) {

            consentInitState = evt.consentInitState

        } else if (consentState == ConsentEvent.CONSENT_COMPLETE) {

            // Analytics is notified on every CONSENT_COMPLETE event, so a repeated completion
            // notifies it again.
            AnalyticsRepo.onCmpUpdated()

        }

    }

    override fun getConsentString(): String {
        // GOOGLE_UMP, the default GDPR provider and a null config all fall to the else branch and
        // yield an empty string.
        return when (cmpConfig?.type) {
            Startup.CMPType.COMMANDERS_ACT -> ConsentProviderCommandersAct.getConsentString()
            Startup.CMPType.DIDOMI -> DidomiConsentProvider.getConsentString()
            Startup.CMPType.SOURCEPOINT -> ConsentProviderSourcepoint.getConsentString()
            Startup.CMPType.ONE_TRUST -> OneTrustConsentProvider.getConsentString()
            else -> ""
        }
    }

    override fun handleCMP() {
        ConsentManager.showConsentManager()
    }

    override fun init(cmp: Startup.CMP?) {
        Logger.i(this, "init")

        cmpConfig = cmp

        // Registered before ConsentManager.init() below, so any event emitted during
        // initialisation can reach consentEventReceived.
        ConsentManager.addConsentEventListener(this)

        var consentConfig: ConsentConfig? = null

        // When acceptance is not required, no provider is configured and consentConfig stays null,
        // so the block at the end marks consent complete.
        if (TemplateAppCore.privacyPolicyAcceptanceRequired()) {

            // A null cmp or an unlisted type lands in the else branch and uses the default GDPR
            // provider.
            when (cmp?.type) {

                Startup.CMPType.COMMANDERS_ACT -> {

                    Logger.i(this, "App is using Commanders Act CMP")
                    // Ids arrive as strings: "123" becomes 123, while null or a non-numeric value
                    // such as "abc" becomes 0.
                    ConsentProviderCommandersAct.config = (
                        CommandersActConfig(
                            ActivityLifecycleTracker,
                            cmp.siteId?.toIntOrNull() ?: 0,
                            cmp.privacyId?.toIntOrNull() ?: 0,
                            TemplateAppCore.getLanguageCode()
                        )
                    )

                    consentConfig = ConsentConfig(
                        ConsentProviderCommandersAct
                    )

                }

                Startup.CMPType.DIDOMI -> {

                    Logger.i(this, "App is using Didomi CMP")
                    // The context is passed as a lambda, so it is read only when the provider
                    // invokes it and is null if App.instance is null at that moment.
                    DidomiConsentProvider.config = (
                        ConsentProviderDidomiConfig(
                            ActivityLifecycleTracker,
                            { App.instance?.context },
                            cmp.didomiAPIKey ?: "",
                            TemplateAppCore.getLanguageCode()
                        )
                    )

                    consentConfig = ConsentConfig(
                        DidomiConsentProvider
                    )

                }

                Startup.CMPType.SOURCEPOINT -> {

                    Logger.i(this, "App is using Sourcepoint CMP")

                    // Missing Sourcepoint settings fall back to 0 or empty strings; the two
                    // activity classes are handed to the provider alongside the lifecycle tracker.
                    ConsentProviderSourcepoint.config = (
                        SourcePointConfig(
                            ActivityLifecycleTracker,
                            cmp.sourcepointAndroid?.accountId ?: 0,
                            cmp.sourcepointAndroid?.siteName ?: "",
                            cmp.sourcepointAndroid?.privacyManagerId ?: "",
                            listOf(
                                IntroActivity::class.java,
                                HomeActivity::class.java
                            )
                        )
                    )

                    consentConfig = ConsentConfig(
                        ConsentProviderSourcepoint
                    )

                }

                Startup.CMPType.GOOGLE_UMP -> {

                    Logger.i(this, "App is using Google UMP CMP")
                    GoogleUmpConsentProvider.config = (
                        GoogleUmpConsentConfig(
                            ActivityLifecycleTracker
                        )
                    )

                    consentConfig = ConsentConfig(
                        GoogleUmpConsentProvider
                    )

                }

                Startup.CMPType.ONE_TRUST -> {

                    Logger.i(this, "App is using One Trust CMP")
                    // Unlike the other providers, the language comes from cmp.languageCode rather
                    // than TemplateAppCore, defaulting to an empty string.
                    OneTrustConsentProvider.config = (
                        OneTrustConsentConfig(
                            ActivityLifecycleTracker,
                            cmp.storageLocation ?: "",
                            cmp.domainIdentifier ?: "",
                            cmp.languageCode ?: ""
                        )
                    )

                    consentConfig = ConsentConfig(
                        OneTrustConsentProvider
                    )

                }

                else -> {
                    Logger.i(this, "Default GDPR is enabled")

                    GdprConsentProvider.config = (GdprConsentConfig())

                    consentConfig = ConsentConfig(
                        GdprConsentProvider
                    )
                }

            }

        } else {
            Logger.i(this, "App configured not to use a CMP")
        }

        if (consentConfig == null) {

            // Without a CMP, consent is treated as already given
            consentInitState = ConsentInitState.INITIALISED
            consentState = ConsentEvent.CONSENT_COMPLETE

        } else {

            ConsentManager.config = (consentConfig)
            ConsentManager.init()

            hasCMPSolution = true

        }

    }

    /**
     * ERROR counts as initialised, so callers are released after a failed start; UNKNOWN and every
     * other state return false.
     */
    private fun isInitialised(): Boolean =
        when (consentInitState) {
            ConsentInitState.INITIALISED -> true
            ConsentInitState.ERROR -> true
            else -> false
        }

    override fun waitForCMPToInit(onComplete: () -> Unit) {

        // When init has already finished or failed, the callback runs synchronously on the
        // caller's thread and no coroutine is launched.
        if (isInitialised()) {
            onComplete.invoke()
            return
        }

        // Each call launches its own main-dispatcher coroutine that checks every 300 ms; the
        // callback runs on the main thread, and one more delay passes before the loop ends.
        CoroutineScope(Dispatchers.Main).launch {

            var complete = false

            // Poll until the CMP has initialised or failed
            while (!complete) {

                if (isInitialised()) {

                    complete = true

                    onComplete.invoke()

                }

                delay(300)

            }

        }

    }

    /**
     * Reports true when consent is complete, false when the user's choice is
     * CONSENT_COMPLETE_BLOCK. An init ERROR resolves to true, whether it arrives before or
     * after polling starts.
     */
    override fun waitForCMPToComplete(onComplete: (Boolean) -> Unit) {

        // Already-resolved states answer synchronously. A state already at CONSENT_COMPLETE_BLOCK
        // is not checked here, so the first loop pass reports it as false.
        if (consentState == ConsentEvent.CONSENT_COMPLETE ||
            consentInitState == ConsentInitState.ERROR
        ) {

            onComplete.invoke(true)

        } else {

            // The loop has no timeout: if neither CONSENT_COMPLETE, CONSENT_COMPLETE_BLOCK nor an
            // init ERROR ever arrives, this coroutine polls for the life of the process.
            CoroutineScope(Dispatchers.Main).launch {

                var complete = false

                // Poll until consent is completed or blocked
                while (!complete) {

                    // Completion or an init ERROR is checked before the block case, so when an
                    // ERROR init state coexists with CONSENT_COMPLETE_BLOCK the callback receives
                    // true.
                    if (consentState == ConsentEvent.CONSENT_COMPLETE ||
                        consentInitState == ConsentInitState.ERROR
                    ) {
                        onComplete.invoke(true)
                        complete = true
                    } else if (consentState == ConsentEvent.CONSENT_COMPLETE_BLOCK) {
                        onComplete.invoke(false)
                        complete = true
                    }

                    delay(300)

                }

            }

        }

    }

}
