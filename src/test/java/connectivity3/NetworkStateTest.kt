/*
 * Initialises AppContextHolder and SdkEvents on the Robolectric application. It takes the one
 * network callback they register with ConnectivityManager and drives it by hand with networks and
 * capabilities made by Robolectric's shadows. After each event it reads
 * SdkEvents.getCurrentNetworkState and the registration of the observer's telephony callback, and
 * maps the state to an ad connection type. tearDown clears both holders after each test.
 */
package connectivity3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import app.core2.SdkEvents
import app.sdk.core.AppContextHolder
import com.ad.core.utils.phone.InternetConnectionType
import connectivity.NetworkTypeMapper
import network.state.NetworkState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The SDK follows the device's default network once initialised: a cellular network counts as
 * "no connection" until telephony reports, then as that cellular state; a network of another
 * transport is unknown; losing the recorded network clears the state. Ad media selection reads the
 * connection type from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkStateTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        SdkEvents.cleanup()
        AppContextHolder.cleanup()
    }

    /**
     * Capabilities that report only the given transport type.
     */
    private fun caps(transport: Int) = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }

    @Test
    fun stateFollowsTheDefaultNetwork() {
        AppContextHolder.initialize(app)
        SdkEvents.initialize("player-1")
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // single() fails unless initialising registered exactly one callback.
        val callback = shadowOf(cm).networkCallbacks.single()
        val observer = SdkEvents.connectivityObserver!!

        // The ids only tell networks apart: 7, 8 and 9 are three different networks.
        val cellular = ShadowNetwork.newInstance(7)
        callback.onCapabilitiesChanged(cellular, caps(NetworkCapabilities.TRANSPORT_CELLULAR))
        assertEquals(NetworkState.NoConnectionState, SdkEvents.getCurrentNetworkState())
        assertTrue(observer.oblenoTelephonyCallback.isRegistered)

        observer.oblenoTelephonyCallback.onDataConnectionStateChanged(TelephonyManager.NETWORK_TYPE_LTE)
        assertEquals(NetworkState.CellularState(TelephonyManager.NETWORK_TYPE_LTE), SdkEvents.getCurrentNetworkState())
        assertEquals(InternetConnectionType.CEL_4G, NetworkTypeMapper.toInternetConnectionType(SdkEvents.getCurrentNetworkState()))

        // Losing another network leaves the recorded one.
        callback.onLost(ShadowNetwork.newInstance(8))
        assertEquals(NetworkState.CellularState(TelephonyManager.NETWORK_TYPE_LTE), SdkEvents.getCurrentNetworkState())

        val other = ShadowNetwork.newInstance(9)
        // Changing the default network to a Bluetooth transport makes the state unknown and
        // unregisters the telephony callback.
        callback.onCapabilitiesChanged(other, caps(NetworkCapabilities.TRANSPORT_BLUETOOTH))
        assertEquals(NetworkState.UnknownState, SdkEvents.getCurrentNetworkState())
        assertFalse(observer.oblenoTelephonyCallback.isRegistered)
        assertEquals(InternetConnectionType.UNKNOWN, NetworkTypeMapper.toInternetConnectionType(SdkEvents.getCurrentNetworkState()))

        // Losing the recorded network, unlike losing network 8 earlier, clears the state to null.
        callback.onLost(other)
        assertNull(SdkEvents.getCurrentNetworkState())
    }
}
