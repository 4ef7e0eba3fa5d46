/*
 * Runs real playback through the app's Player singleton under AppHostTestRunner, with
 * RealTimeAudioTrack shadowing AudioTrack. stationOne reads the raw startup JSON, points its
 * stream host at a MockWebServer and attaches the HQ and LQ bearers from the app's resolver.
 * onNetwork sets the active network's transport, and that transport decides whether the HQ or the
 * LQ stream is fetched. play installs a dispatcher that serves WAV audio and answers 404 for
 * images, records PLAYBACK states from a listener and calls Player.play. It then pumps the main
 * looper until a stream request and a PLAYING state have both been seen. tearDown clears the
 * Player and stops the server.
 */
package app.player2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.gson.PostProcessingEnabler
import com.renvolia.framework.player.DefaultService
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.common.mediasession.MediaSessionHandler
import com.renvolia.templateapp.App
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.start.AppHostTestRunner
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import player.core.PlayerEventListener
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * A station of the shipped startup data, its streams served by a local server, played by the
 * Player object as App.init configures it (the app's ExoPlayer provider, HqStreamSelector); and an
 * on-demand item on the app's on-demand bearer, which pauses where a live station stops. The
 * audio track plays in time (RealTimeAudioTrack), so ExoPlayer's buffer fills and it plays.
 */
@RunWith(AppHostTestRunner::class)
@Config(shadows = [RealTimeAudioTrack::class])
class AppStationStreamTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The server starts as soon as the instance is made, so server.url is already usable inside
     * stationOne.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * Every PLAYBACK state in the order it arrives. The ordering and pause assertions read this
     * list.
     */
    private val states = mutableListOf<PlaybackState>()

    @After
    fun tearDown() {
        Player.clearDown()
        server.shutdown()
    }

    private fun onNetwork(transport: Int) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        // The capabilities are attached to whichever network is currently active.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The shipped startup data's first station, its stream host pointed at the local server. */
    private fun stationOne(): DefaultService {
        val json = context.resources.openRawResource(R.raw.startup).reader().readText()
            .replace("http://127.0.0.1:8080/", server.url("/").toString())
        // With LONG_OR_DOUBLE, untyped numbers in the JSON become Long when they are integral and
        // Double otherwise.
        val startup = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .registerTypeAdapterFactory(PostProcessingEnabler()).create().fromJson(json, Startup::class.java)
        val station = startup.stations!!.first()
        // What core's post-processing adds with the app's bearer provider.
        val bearers = App.instance!!.playerProviderResolver
        // The HQ and LQ bearers for the station go into one IpSource, with HQ first.
        station.addSource(DefaultService.IpSource(bearers.getHQIPBearerForStation(station, null), bearers.getLQIPBearerForStation(station, null)))
        return station
    }

    /** Ten seconds of 8 kHz 16-bit mono silence (WAV): more than the 2.5 s ExoPlayer buffers before it plays. */
    private fun audio(): Buffer {
        // n = 8000 samples/s × 2 bytes × 10 s = 160 000 bytes of zeroed PCM.
        val n = 8000 * 2 * 10
        // A 44-byte header: RIFF size 36 + n, a 16-byte fmt chunk with PCM format 1, one channel,
        // 8000 Hz, a byte rate of 16000, a block align of 2 and 16 bits, then a data chunk of n
        // bytes.
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + n).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(n)
        return Buffer().write(header.array()).write(ByteArray(n))
    }

    private fun play(station: DefaultService): String? {
        // The streams get audio; the station images the notification and media session load get nothing.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/images/")) MockResponse().setResponseCode(404)
                else MockResponse().setHeader("Content-Type", "audio/mpeg").setBody(audio())
        }
        Player.addPlayerEventListener(object : PlayerEventListener {
            override fun playerEventReceived(event: AIMPlayerEvent) {
                // Only PLAYBACK events add to states.
                if (event.event == AIMPlayerEvent.PlayerEvent.PLAYBACK) states += event.playbackState
            }
        })
        Player.play(station)
        // The playlist step and the player's callbacks run through the main looper: pump it while
        // waiting for the request, then while the player's threads load the stream until it plays.
        var path: String? = null
        // At most 200 rounds of 100 ms of looper time plus a 20 ms sleep.
        repeat(200) {
            // Takes requests until a non-image path is found. A timeout, or an image request
            // (which takeUnless turns into null), breaks out with path still null, and the next
            // round tries again.
            while (path == null) path = server.takeRequest(100, TimeUnit.MILLISECONDS)?.path?.takeUnless { it.startsWith("/images/") } ?: break
            // Returns as soon as both a stream request and a PLAYING state have been seen.
            if (path != null && PlaybackState.PLAYING in states) return path
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // If the rounds run out, the path found so far, possibly null, is returned, and the test's
        // assertions then fail.
        return path
    }

    @Test
    fun stationHqStreamIsFetchedByTheAppsExoPlayerOnWifi() {
        onNetwork(NetworkCapabilities.TRANSPORT_WIFI)
        val station = stationOne()
        assertEquals("/streams/station-one-hq.mp3", play(station))
        // The router's current route must be the app's ExoPlayer provider.
        assertTrue(Player.config.playerProviderRouter.getCurrentRoute() is ExoIPPlayerProvider)
        assertEquals(station, Player.currentService)
        // Buffered first, then playing: the listeners, the Player and the media session say so, and the position moves on.
        assertTrue(states.indexOf(PlaybackState.BUFFERING) in 0 until states.indexOf(PlaybackState.PLAYING))
        assertEquals(PlaybackState.PLAYING, Player.playbackState)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, MediaSessionHandler.getController()!!.playbackState.state)
        val position = Player.positionMs
        // Five rounds of 100 ms of looper time. RealTimeAudioTrack moves its head with that clock,
        // so the position has to grow.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertTrue(Player.positionMs > position)
    }

    @Test
    fun stationLqStreamIsFetchedOnMobile() {
        onNetwork(NetworkCapabilities.TRANSPORT_CELLULAR)
        assertEquals("/streams/station-one-lq.aac", play(stationOne()))
    }

    @Test
    fun onDemandItemOnTheAppsOnDemandBearerPausesWhereAStationStops() {
        onNetwork(NetworkCapabilities.TRANSPORT_WIFI)
        // An on-demand item as core's ContentHandler builds one from a feed item.
        val bearer = App.instance!!.playerProviderResolver.getODIPBearerFor(server.url("/od/episode.mp3").toString(), "audio/mpeg", true, null)
        // The declared duration is 2000 ms, while the server serves 10 s of audio.
        val item = DefaultService(theId = "episode", theTitle = "Episode", theDuration = 2_000L).apply {
            addSource(DefaultService.OfflineSource(bearer, bearer))
        }
        assertEquals("/od/episode.mp3", play(item))
        assertEquals(PlaybackState.PLAYING, Player.playbackState)
        Player.pause()
        // Up to 50 steps of 100 ms, stopping as soon as the last recorded state is PAUSED.
        repeat(50) { if (states.last() != PlaybackState.PAUSED) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals(PlaybackState.PAUSED, states.last())
    }
}
