/*
 * Initialises ConsentManager, registers a listener and destroys two activities. It then sends the
 * OTConsentUpdated broadcast to the application and idles the main looper so that the receiver
 * runs. The test passes only if the receiver is still registered after the activities are
 * destroyed and still turns the update into CONSENT_COMPLETE.
 */
package app.consent2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.renvolia.framework.base.consent.AIMConsentEvent
import consent.ConsentEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The OneTrust consent manager passes the SDK's consent updates on to its listeners. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentManagerTest {

    @Test
    fun `consent updates still arrive after activities are destroyed`() {
        val app = RuntimeEnvironment.getApplication()
        val events = mutableListOf<AIMConsentEvent.ConsentEvent>()
        ConsentManager.init(app)
        ConsentManager.config = ConsentConfig(null, "", "", "")
        ConsentManager.addConsentEventListener(object : ConsentEventListener {
            override fun consentEventReceived(event: AIMConsentEvent) { events += event.consentEvent }
        })
        // The no-argument init runs only after the config and the listener are in place.
        ConsentManager.init()

        // Two separate activities are built through their full lifecycle setup and passed to
        // onActivityDestroyed one after the other.
        ConsentManager.onActivityDestroyed(Robolectric.buildActivity(Activity::class.java).setup().get())
        ConsentManager.onActivityDestroyed(Robolectric.buildActivity(Activity::class.java).setup().get())
        app.sendBroadcast(Intent("OTConsentUpdated"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE, events.last())
    }
}
