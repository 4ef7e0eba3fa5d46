/*
 * Tests GoogleUmpConsentProvider, a single shared object. Each test sets its config with a mocked
 * AppLifecycleManager whose current activity is a Robolectric activity or null. Each test also
 * registers one listener that collects consent events in order. tearDown removes the listener, so
 * events from one test never reach another test's list; the config stays as the last test set it.
 * Results come from the provider's state, its shared preferences and the one event received.
 */
package consent.google

import android.app.Activity
import android.app.Application
import android.content.Context
import app.lifecycle2.AppLifecycleManager
import com.renvolia.framework.base.consent.AIMConsentEvent
import consent.ConsentEventListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleUmpConsentProviderTest {

    /**
     * A new test instance gives a new list, so events.single() counts only this test's events.
     */
    private val events = mutableListOf<AIMConsentEvent>()
    private val listener = object : ConsentEventListener {
        override fun consentEventReceived(event: AIMConsentEvent) {
            events.add(event)
        }
    }

    private fun providerWith(activity: Activity?): GoogleUmpConsentProvider {
        val lifecycle = mock(AppLifecycleManager::class.java)
        // The mock answers currentActivity with the given activity, or with null.
        `when`(lifecycle.currentActivity).thenReturn(activity)
        GoogleUmpConsentProvider.config = GoogleUmpConsentConfig(lifecycle)
        GoogleUmpConsentProvider.addConsentEventListener(listener)
        return GoogleUmpConsentProvider
    }

    @After
    fun tearDown() {
        GoogleUmpConsentProvider.removeConsentEventListener(listener)
    }

    @Test
    fun showingTheConsentFormStoresTheAnswerAndTellsTheListeners() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val provider = providerWith(activity)
        provider.init(activity.applicationContext)
        val prefs = activity.getSharedPreferences("google_ump_consent_setting_prefs", Context.MODE_PRIVATE)
        // commit writes synchronously, so the preferences are empty before isConsentComplete reads
        // them.
        prefs.edit().clear().commit()
        assertFalse(provider.isConsentComplete())

        provider.showConsentManager()

        assertTrue(provider.isConsentComplete())
        assertTrue(prefs.getBoolean("consent_complete", false))
        assertEquals(AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE, events.single().consentEvent)
    }

    @Test
    fun closingThePrivacyOptionsFormTellsTheListeners() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val provider = providerWith(activity)

        // There is no init here: updating the preferences alone must send exactly one
        // CONSENT_COMPLETE event.
        provider.updateConsentPreferences()

        assertEquals(AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE, events.single().consentEvent)
    }

    @Test
    fun withoutACurrentActivityInitFailsAndNoConsentIsAskedFor() {
        val provider = providerWith(null)

        // The no-argument init, with no current activity, must set the ERROR init state, report it
        // in one event, and leave consent not required.
        provider.init()

        assertEquals(AIMConsentEvent.ConsentInitState.ERROR, provider.getConsentInitState())
        assertEquals(AIMConsentEvent.ConsentInitState.ERROR, events.single().consentInitState)
        assertFalse(provider.isConsentRequired())
    }
}
