/*
 * Builds the media browser service with Robolectric and runs a car client through it: a root
 * request, a load of the root's children, then a load of the stations tab. Results are Mockito
 * mocks of MediaBrowserServiceCompat.Result. sent reads the list back from the first recorded
 * sendResult call, so null means the service has not answered yet, and pumpUntil keeps driving the
 * app until it has. A last root request that carries the suggested extra must get the separate
 * suggested root.
 */
package com.renvolia.templateapp.autmotiveservicelib.service

import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat.MediaItem
import androidx.media.MediaBrowserServiceCompat.BrowserRoot
import androidx.media.MediaBrowserServiceCompat.Result
import com.renvolia.templateapp.service.AndroidAutoService
import com.renvolia.templateapp.start.AppHostTestRunner
import com.renvolia.templateapp.start.AppStartup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockingDetails
import org.robolectric.Robolectric

/**
 * The manifest's media browser service as Android Auto binds it: only car clients get a root, the
 * first one cold-starts the app, the root request waits for the start-up and is then answered with
 * the station and on-demand tabs, and the stations tab lists the stations of the startup data.
 */
@RunWith(AppHostTestRunner::class)
class AndroidAutoTreeTest {

    private val car = "com.google.android.projection.gearhead"

    /**
     * A mock of Result records the sendResult call instead of delivering it to a browser client;
     * the cast only supplies the generic type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun result() = mock(Result::class.java) as Result<List<MediaItem>>

    /** The items the service sent to [result], once it has sent them. */
    @Suppress("UNCHECKED_CAST")
    private fun sent(result: Result<List<MediaItem>>): List<MediaItem>? =
        mockingDetails(result).invocations.firstOrNull { it.method.name == "sendResult" }?.arguments?.get(0) as List<MediaItem>?

    @Test
    fun carClientColdStartsTheAppAndBrowsesTheStations() {
        val service = Robolectric.buildService(AndroidAutoService::class.java).create().get()
        // Not connected to a car and not a car client: refused.
        assertNull(service.onGetRoot("com.example.other", 10123, null))

        // The arguments are the client package name, its uid and the root hints; the same car
        // package and uid are used for every car request below.
        assertEquals("__ROOT__", service.onGetRoot(car, 10124, null)!!.rootId)
        val root = result()
        service.onLoadChildren("__ROOT__", root)
        // Answered once the start-up the root request began has initialised the app.
        AppStartup.pumpUntil { sent(root) != null }
        assertEquals(listOf("MEDIA_ID_STATIONS", "MEDIA_ID_ON_DEMAND"), sent(root)!!.map { it.mediaId })
        assert(sent(root)!!.all { it.isBrowsable })

        val stations = result()
        service.onLoadChildren("MEDIA_ID_STATIONS", stations)
        AppStartup.pumpUntil { sent(stations) != null }
        // The titles come from the start-up data the app ships, in the order it lists them.
        assertEquals(listOf("Radio One", "Radio Two"), sent(stations)!!.map { it.description.title.toString() })

        val suggested = service.onGetRoot(car, 10124, Bundle().apply { putBoolean(BrowserRoot.EXTRA_SUGGESTED, true) })
        assertEquals("__SUGGESTED__", suggested!!.rootId)
    }
}
