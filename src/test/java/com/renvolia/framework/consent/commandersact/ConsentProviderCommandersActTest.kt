/*
 * Creates the provider through CommandersActConsentProviderInitializer and gives it a mocked
 * AppLifecycleManager that returns a chosen activity or null. It drives consent through
 * showConsentManager, consentUpdated and significantChangesInPrivacy, while a listener collects
 * every AIMConsentEvent. start waits for the INIT event before returning, so each test begins with
 * the SDK set up. tearDown clears the provider and restores the default config, because that state
 * is held on ConsentProviderCommandersAct itself and would carry into the next test.
 */
package com.renvolia.framework.consent.commandersact

import android.app.Activity
import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.lifecycle2.AppLifecycleManager
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.consent.AIMConsentEvent.ConsentEvent
import com.zentatix.lib.consent.TCPrivacyCenter
import consent.ConsentEventListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Commanders Act provider, set up by its startup initializer: it opens the privacy center while
 * consent is missing, stores the answer the SDK calls back with, and never leaves a waiting caller
 * blocked when the notice cannot be shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentProviderCommandersActTest {

    /**
     * Every event is kept in arrival order. The tests count CONSENT_COMPLETE entries to see how
     * often a waiting caller was released.
     */
    private val events = mutableListOf<AIMConsentEvent>()
    private val listener = object : ConsentEventListener {
        override fun consentEventReceived(event: AIMConsentEvent) {
            events.add(event)
        }
    }

    @After
    fun tearDown() {
        ConsentProviderCommandersAct.clearDown()
        ConsentProviderCommandersAct.config = CommandersActConfig.defaultConfig
    }

    private fun start(activity: Activity?): ConsentProviderCommandersAct {
        val provider = CommandersActConsentProviderInitializer().create(RuntimeEnvironment.getApplication())
        val lifecycle = mock(AppLifecycleManager::class.java)
        `when`(lifecycle.currentActivity).thenReturn(activity)
        provider.config = CommandersActConfig(lifecycle, 1234, 5, "en")
        // The listener is added before init, so the INIT event posted back from setup is recorded.
        provider.addConsentEventListener(listener)
        provider.init()
        // The SDK is set up on the IO dispatcher and the result is posted back to the main thread.
        val deadline = System.currentTimeMillis() + 5_000
        // The main looper is idled every 10 ms for up to 5 s. If INIT never comes, the assertions
        // on the init state fail instead.
        while (events.none { it.consentEvent == ConsentEvent.INIT } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return provider
    }

    @Test
    fun showsThePrivacyCenterAndStoresTheAnswer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val provider = start(activity)

        assertEquals(AIMConsentEvent.ConsentInitState.INITIALISED, provider.getConsentInitState())
        assertTrue(provider.isConsentRequired())

        provider.showConsentManager()
        // A real resumed activity is needed here, because the privacy center is started from it as
        // a new activity.
        assertEquals(TCPrivacyCenter::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(events.none { it.consentEvent == ConsentEvent.CONSENT_COMPLETE })

        // The SDK reports the user's choices.
        provider.consentUpdated(mutableMapOf("PRIVACY_CAT_1" to "1"))
        assertEquals(1, events.count { it.consentEvent == ConsentEvent.CONSENT_COMPLETE })
        assertTrue(provider.isConsentComplete())
        assertFalse(provider.isConsentRequired())

        // Answered: no second notice, the caller is released straight away.
        provider.showConsentManager()
        assertNull(shadowOf(activity).nextStartedActivity)
        // The second call starts nothing but still emits CONSENT_COMPLETE, which brings the count
        // to 2.
        assertEquals(2, events.count { it.consentEvent == ConsentEvent.CONSENT_COMPLETE })

        // A change in the privacy setup asks again.
        provider.significantChangesInPrivacy()
        assertFalse(provider.isConsentComplete())
        assertTrue(provider.isConsentRequired())
    }

    @Test
    fun withoutAnActivityTheCallerIsReleasedAndNothingIsStored() {
        val provider = start(null)

        provider.showConsentManager()

        // With no activity the notice cannot open. CONSENT_COMPLETE is still emitted once, while
        // consent stays incomplete and required.
        assertEquals(1, events.count { it.consentEvent == ConsentEvent.CONSENT_COMPLETE })
        assertFalse(provider.isConsentComplete())
        assertTrue(provider.isConsentRequired())
    }
}
