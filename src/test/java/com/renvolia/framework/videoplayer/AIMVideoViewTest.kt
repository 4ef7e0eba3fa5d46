package com.renvolia.framework.videoplayer

import android.app.Application
import android.content.Context
import android.os.Looper
import app.lifecycle2.AppLifecycleManager
import app.player.PlayerService
import app.player.PlayerView2
import app.player.PlayerViewConfig
import app.player3.RetryConfig
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.PlayerEvent
import com.renvolia.framework.player.DefaultService
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener
import player.core.UrlStream

/**
 * The video view on a player view that writes down what it is asked to prepare and to play.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AIMVideoViewTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.shutdown()

    private inner class PlayerViewDouble : PlayerView2(context) {
        override val startTimeMs = -1L
        override val positionMs = 0L
        override val durationMs = -1L
        override val bufferedPositionMs = -1L
        override val bufferedDurationMs = -1L
        override val volume = 1f
        override var playbackSpeed = 1f
        override val playbackState = AIMPlayerEvent.PlaybackState.UNKNOWN
        override val bearer: UrlStream? = null
        override val bufferProgress = 0
        override val audioSessionId: Int? = null
        override val isHandlingRetries = false
        override val isHandlingAudioFocus = false
        override fun init(lifecycle: AppLifecycleManager) {}
        override fun play() {}
        override fun play(bearer: UrlStream, source: MediaSource, service: MediaService, startPosition: Long) {
            calls += "play ${bearer.mediaUrl}"
        }
        override fun init(bearer: UrlStream, source: MediaSource, service: MediaService, startPosition: Long) {
            calls += "init ${bearer.mediaUrl}"
        }
        override fun pause() {}
        override fun stop() {}
        override fun clearDown() {}
        override fun setMute(mute: Boolean) {}
        override fun seekTo(position: Long) {}
        override fun addPlayerEventListener(listener: PlayerEventListener) {}
        override fun removePlayerEventListener(listener: PlayerEventListener) {}
        override fun adjustForOverscan() {}
        override fun showController() {}
        override fun hideController() {}
    }

    @Test
    fun whenAStreamFailsTheNextItemOfItsPlaylistPlays() {
        server.enqueue(
            MockResponse().setBody(
                "[playlist]\nNumberOfEntries=2\nFile1=http://video.test/a.mp4\nFile2=http://video.test/b.mp4\n"
            )
        )
        val view = AIMVideoView(context, Robolectric.buildAttributeSet().build())
        view.setConfig(VideoPlayerConfig(object : PlayerService<RetryConfig>() {
            override var config: RetryConfig = RetryConfig.defaultConfig
            override fun getVideoViewFor(context: Context, config: PlayerViewConfig) = PlayerViewDouble()
            override fun clearDown() {}
        }))
        val url = server.url("/live.pls").toString()
        val service = DefaultService(theId = "live", theTitle = "Live").apply {
            addSource(
                DefaultService.IpSource(
                    theHqStream = DefaultService.IpSource.MediaStream(url, "video/mp4"),
                    theLqStream = DefaultService.IpSource.MediaStream(url, "video/mp4")
                )
            )
        }
        view.play(service, service.sourceForService!!)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (calls.isNotEmpty()) return@repeat
            Thread.sleep(10)
        }

        view.playerEventReceived(AIMPlayerEvent(this, PlayerEvent.ERROR))
        assertEquals(listOf("play http://video.test/a.mp4", "play http://video.test/b.mp4"), calls)
    }
}
