/*
 * Runs the location provider under Robolectric against the shadowed system location manager and
 * checks the events it sends to a listener registered in setUp. Each test grants or withholds
 * permission and prepares the shadow manager before it calls requestLocation. It then reads only
 * the most recent recorded event, so earlier events do not affect the outcome. Permission and
 * provider state are set before the request because the provider is asked only once per test.
 */
package app.context3

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import app.core.AppContextHolder as CoreContextHolder
import app.location2.LocationEventListener
import app.location2.LocationRequest2
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.AIMLocationEvent.LocationEventType
import com.renvolia.framework.base.location.RequestType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The platform location provider (App.kt's LocationProvider) answers a last-known-location request
 * from the device's location manager, and fails it without the location permission.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationProviderTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The listener appends every delivered event here, and each assertion inspects only the last
     * entry.
     */
    private val events = mutableListOf<AIMLocationEvent>()
    /**
     * JUnit builds a new class instance for each test, so every test gets its own provider and
     * event list. Lifecycle tracking is passed as null.
     */
    private val provider = LocationProvider(LocationConfig(trackActivityLifecycle = null))

    @Before
    fun setUp() {
        // The context holder is initialised before the listener is added and before any request is
        // made.
        CoreContextHolder.init(app)
        provider.addLocationListener(object : LocationEventListener {
            override fun locationEventReceived(event: AIMLocationEvent) { events += event }
        })
    }

    /**
     * Both last-known tests send exactly this request, so permission is the only thing that
     * differs between them.
     */
    private fun lastKnownRequest() =
        LocationRequest2(RequestType.LAST_KNOWN_LOCATION, Bundle(), "", null, false)

    @Test
    fun `last known location is reported from the location manager`() {
        // Only coarse permission is granted, and that alone is expected to be enough for a
        // last-known answer.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val fix = Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 51.5; longitude = -0.12; time = System.currentTimeMillis()
        }
        // The network provider is enabled and given a simulated fix before the request, so the
        // shadow manager has a last location to hand back.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(lm).simulateLocation(fix)

        provider.requestLocation(lastKnownRequest(), null)

        // The location is compared by value within 1e-6 against the simulated 51.5 and -0.12, not
        // by identity.
        assertEquals(LocationEventType.UPDATED, events.last().event)
        assertNotNull(events.last().location)
        val reported = events.last().location!!
        assertEquals(51.5, reported.latitude, 1e-6)
        assertEquals(-0.12, reported.longitude, 1e-6)
    }

    @Test
    fun `without location permission the request fails`() {
        // No permission is granted here, so the same request is made without any location
        // permission.
        provider.requestLocation(lastKnownRequest(), null)

        assertEquals(LocationEventType.REQUEST_FAILED, events.last().event)
        // The failure reason is carried in the event's data bundle under the request-exception
        // key.
        assertEquals(
            "App must have at least coarse location permission",
            events.last().data?.getString(AIMLocationEvent.EXTRA_REQUEST_EXCEPTION)
        )
    }

    @Test
    fun `a current location request with no fix fails instead of crashing`() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The provider is enabled but no location is simulated, so a current-location request has
        // no fix to return.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)

        provider.requestLocation(LocationRequest2(RequestType.CURRENT_LOCATION, Bundle(), "", null, false), null)
        // This advances the main looper by a minute of virtual time, so any delayed work the
        // request scheduled can run before the last event is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))

        assertEquals(LocationEventType.REQUEST_FAILED, events.last().event)
    }
}
