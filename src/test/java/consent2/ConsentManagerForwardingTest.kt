/*
 * Checks, under Robolectric, that the consent manager handed out by its startup initializer passes
 * what its provider reports on to listeners registered on the manager. The test builds a real
 * activity and gives the Google UMP provider a mocked lifecycle manager whose current activity is
 * that activity. It then installs the provider in the manager's config, registers a recording
 * listener and calls init. The manager is a process-wide object, so tearDown clears it and
 * restores the default config.
 */
package consent2

import android.app.Activity
import android.app.Application
import app.consent.ConsentConfig
import app.consent.ConsentManager
import app.lifecycle2.AppLifecycleManager
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.consent.ConsentManagerInitializer
import consent.ConsentEventListener
import consent.google.GoogleUmpConsentConfig
import consent.google.GoogleUmpConsentProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's consent manager, as its startup initializer hands it out, passes the state its provider
 * reports on to its own listeners.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentManagerForwardingTest {

    /**
     * Every event the manager delivers, in arrival order; single() below fails unless exactly one
     * arrived.
     */
    private val events = mutableListOf<AIMConsentEvent>()
    private val listener = object : ConsentEventListener {
        override fun consentEventReceived(event: AIMConsentEvent) {
            events.add(event)
        }
    }

    /**
     * ConsentManager is shared by every test in the process, so after each test it is cleared and
     * its config set back to the default.
     */
    @After
    fun tearDown() {
        ConsentManager.clearDown()
        ConsentManager.config = ConsentConfig.defaultConfig
    }

    @Test
    fun theProvidersInitStateReachesTheManagersListeners() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = ConsentManagerInitializer().create(activity.application)
        // The initializer returns the singleton itself, so configuring manager below configures
        // ConsentManager.
        assertSame(ConsentManager, manager)

        val lifecycle = mock(AppLifecycleManager::class.java)
        `when`(lifecycle.currentActivity).thenReturn(activity)
        GoogleUmpConsentProvider.config = GoogleUmpConsentConfig(lifecycle)
        manager.config = ConsentConfig(GoogleUmpConsentProvider)
        manager.addConsentEventListener(listener)

        manager.init()

        val event = events.single()
        assertEquals(AIMConsentEvent.ConsentEvent.INIT, event.consentEvent)
        assertEquals(AIMConsentEvent.ConsentInitState.INITIALISED, manager.getConsentInitState())
        // The consent SDK stand-in answers "consent required", and nobody has consented yet.
        assertTrue(manager.isConsentRequired())
        assertFalse(manager.isConsentComplete())
    }
}
