package com.renvolia.templateapp.autmotiveservicelib.service

import android.support.v4.media.MediaBrowserCompat.MediaItem
import androidx.media.MediaBrowserServiceCompat.Result
import com.renvolia.templateapp.service.AndroidAutoService
import com.renvolia.templateapp.start.AppHostTestRunner
import com.renvolia.templateapp.start.AppStartup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockingDetails
import org.robolectric.Robolectric

/**
 * Android Auto opening a tab whose items load in the background while the app is still starting:
 * the request waits for the start-up and is answered once the items have loaded. Kept apart from
 * [AndroidAutoTreeTest] because it needs an app that has not started yet in its sandbox.
 */
@RunWith(AppHostTestRunner::class)
class AndroidAutoColdBrowseTest {

    private val car = "com.google.android.projection.gearhead"

    @Suppress("UNCHECKED_CAST")
    private fun result() = mock(Result::class.java) as Result<List<MediaItem>>

    @Suppress("UNCHECKED_CAST")
    private fun sent(result: Result<List<MediaItem>>): List<MediaItem>? =
        mockingDetails(result).invocations.firstOrNull { it.method.name == "sendResult" }?.arguments?.get(0) as List<MediaItem>?

    @Test
    fun stationsTabOpenedDuringTheColdStartListsTheStationsOnceLoaded() {
        val service = Robolectric.buildService(AndroidAutoService::class.java).create().get()
        assertEquals("__ROOT__", service.onGetRoot(car, 10124, null)!!.rootId)
        // Asked for before the start-up has initialised the app; the stations load in the background.
        val stations = result()
        service.onLoadChildren("MEDIA_ID_STATIONS", stations)
        AppStartup.pumpUntil(15_000) { sent(stations) != null }
        assertEquals(listOf("Radio One", "Radio Two"), sent(stations)?.map { it.description.title.toString() })
    }
}
