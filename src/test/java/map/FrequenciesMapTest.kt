/*
 * Checks, under the app's own test runner, that transmitters attached to the startup data reach
 * the frequencies page's map as markers. The test adds a frequencies feature to every station in
 * the cached startup JSON and lets AppStartup finish so MapMarkerRegistry holds the markers. It
 * then hosts FrequenciesFragment in another activity of the app. It hands a GoogleMap built over a
 * mocked delegate to the page's MapView callback and captures the MarkerOptions passed to
 * addMarker.
 */
package map

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.map.markers.MapMarkerRegistry
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.MarkerOptions
import com.renvolia.framework.map.google.view.MapView
import com.renvolia.templateapp.R
import com.renvolia.templateapp.start.AppHostTestRunner
import com.renvolia.templateapp.start.AppStartup
import com.renvolia.templateapp.consent.view.activity.privacypolicy.PrivacyPolicyActivity
import com.renvolia.templateapp.view.fragment.frequencies.FrequenciesFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.Mockito.RETURNS_MOCKS
import org.mockito.Mockito.mock
import org.mockito.Mockito.times
import org.mockito.Mockito.verify
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The frequencies page: the station's transmitters, from its startup data, become the map's
 * markers once the map is ready.
 */
@RunWith(AppHostTestRunner::class)
class FrequenciesMapTest {

    /**
     * Two transmitters, each with frequency, name and coordinates; the expected marker order and
     * values come from here.
     */
    private val transmitters = JSONArray()
        .put(JSONObject().put("frequency", "98.1 FM").put("name", "Vitosha").put("latitude", 42.56).put("longitude", 23.28))
        .put(JSONObject().put("frequency", "101.4 FM").put("name", "Botev").put("latitude", 42.72).put("longitude", 24.92))

    /**
     * Depth-first search for the first MapView: the view itself, else each child of a group in
     * index order; null if there is none.
     */
    private fun View.mapView(): MapView? =
        this as? MapView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).mapView() } }

    @Test
    fun theFrequenciesPageShowsAMarkerPerTransmitter() {
        // Edits the startup JSON that AppStartup caches, appending to every station's features one
        // of type frequencies that holds the transmitters; ids are numbered per station.
        AppStartup.cacheStartup { startup ->
            val stations = startup.getJSONArray("stations")
            for (i in 0 until stations.length()) stations.getJSONObject(i).getJSONArray("features")
                .put(JSONObject().put("id", "frequencies-$i").put("type", "frequencies").put("title", "Frequencies")
                    .put("frequencies", transmitters))
        }
        // Finishing startup fills MapMarkerRegistry, so the markers exist before any map does.
        AppStartup.initialised()
        assertEquals(listOf("Vitosha", "Botev"), MapMarkerRegistry.mapMarkers!!.map { it.title })

        // In the app the home screen pushes this page; here another of the app's Hilt screens hosts it.
        val page = FrequenciesFragment()
        val host = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        // commitNow attaches the page at once, and the looper idle lets its view and child
        // fragments settle.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val mapView = page.requireView().mapView()!!
        // The map layout's Google map fragment sits in the page's own fragments, where MapView asks for it.
        assertTrue(page.childFragmentManager.findFragmentById(R.id.map) is SupportMapFragment)

        // Play services is not on this machine: the map it would hand over (with the camera factory it sets up)
        // is given to the page's callback.
        CameraUpdateFactory.zza(mock(ICameraUpdateFactoryDelegate::class.java, RETURNS_MOCKS))
        val delegate = mock(IGoogleMapDelegate::class.java)
        // The GoogleMap is built over the mocked delegate, so each marker the page adds shows up
        // as an addMarker call on it.
        mapView.mapReadyCallback!!.onMapReady(GoogleMap(delegate))
        shadowOf(Looper.getMainLooper()).idle()

        val options = ArgumentCaptor.forClass(MarkerOptions::class.java)
        // Exactly two calls, one per transmitter in order: titles come from names, snippets from
        // frequencies and positions from coordinates.
        verify(delegate, times(2)).addMarker(options.capture())
        assertEquals(listOf("Vitosha", "Botev"), options.allValues.map { it.title })
        assertEquals(listOf("98.1 FM", "101.4 FM"), options.allValues.map { it.snippet })
        assertEquals(42.72, options.allValues[1].position.latitude, 1e-9)
        assertEquals(24.92, options.allValues[1].position.longitude, 1e-9)
    }
}
