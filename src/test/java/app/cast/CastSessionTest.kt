/*
 * Wires Player to a CastRouteManager whose phone route is StreamEngineDouble and whose cast route
 * is a CastPlayer. It marks the active network as Wi-Fi, plays a one-source station, then starts
 * and ends a mocked cast session. The RemoteMediaClient mock captures the MediaInfo the cast
 * player loads, which is checked against the station's stream URL, title and session guid.
 * Player.clearDown after each test drops the shared player state.
 */
package app.cast

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import cast.CastPlayer
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.player.DefaultService
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.PlayerConfig
import com.renvolia.framework.player.StreamEngineDouble
import com.renvolia.templateapp.start.AppHostTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.Mockito.any
import org.mockito.Mockito.mock
import org.mockito.Mockito.verify
import org.mockito.Mockito.`when`
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A cast session starting while a station plays: the route moves to the cast player, which loads
 * the station's stream on the receiver (with its title and this sender's session guid) and the
 * phone's engine stops; when the session ends the phone is the route again.
 */
// A sandbox of its own (AppHostTestRunner): cast discovery leaves the media router's statics behind.
@RunWith(AppHostTestRunner::class)
class CastSessionTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val engine = StreamEngineDouble()
    private val cast = CastPlayer()

    @After
    fun tearDown() = Player.clearDown()

    /**
     * Gives the active network a Wi-Fi transport through Robolectric's shadow, before the station
     * plays and the session starts.
     */
    private fun onWifi() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Twenty idle-and-sleep rounds, about 200 ms, let work posted from other threads reach the
     * main looper and run.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @Test
    fun stationPlayingOnThePhoneMovesToTheCastDeviceAndBack() {
        val router = CastRouteManager(ipStreamingPlayerProvider = engine)
        Player.config = PlayerConfig(playerProviderRouter = router, lifecycleManager = null)
        Player.init(context)
        // As App's castPlayerProvider setter hands the start-up's cast player to the router.
        router.setCastStreamingPlayerProviders(listOf(cast))
        onWifi()
        val station = DefaultService(theId = "one", theTitle = "Radio One").apply {
            // One IP source with an audio/mpeg stream; its URL is what the receiver must be asked
            // to load.
            addSource(DefaultService.IpSource(DefaultService.IpSource.MediaStream("http://localhost/one.mp3", "audio/mpeg"), null))
        }
        Player.play(station)
        settle()
        assertEquals(PlaybackState.PLAYING, engine.playbackState)

        val client = mock(RemoteMediaClient::class.java)
        val session = mock(CastSession::class.java)
        // The session is a mock whose only stubbed call returns the client, so the load call can
        // be captured.
        `when`(session.remoteMediaClient).thenReturn(client)
        cast.onSessionStarted(session, "session-1")
        settle()

        val media = ArgumentCaptor.forClass(MediaInfo::class.java)
        verify(client).load(media.capture(), any(MediaLoadOptions::class.java))
        assertEquals("http://localhost/one.mp3", media.value.contentId)
        assertEquals("Radio One", media.value.metadata!!.getString("com.google.android.gms.cast.metadata.TITLE"))
        // The station's metadata and the load's custom data must carry the same session guid.
        assertEquals(station.additionalMetaData!!.getString(CastPlayer.KEY_SESSION_GUID), media.value.customData!!.getString(CastPlayer.KEY_SESSION_GUID))
        // The phone's engine has stopped by the time the receiver has been asked to load.
        assertEquals(PlaybackState.STOPPED, engine.playbackState)
        assertSame(cast, router.getCurrentRoute())

        // onSessionEnding alone is enough to return the route to the phone engine.
        cast.onSessionEnding(session)
        settle()
        assertSame(engine, router.getCurrentRoute())
    }
}
