/*
 * Checks parseForPlaylist against a MockWebServer. A PLS body and an M3U body are each turned into
 * playlist items carrying URL, title, length and MIME type. A URL ending in .mp3 is passed through
 * as a one-item playlist without a request. Responses are queued in the order the parses fetch
 * them, and the final request count shows which URLs were actually fetched.
 */
package com.renvolia.framework.player

import android.app.Application
import com.renvolia.framework.player.common.playlist.parseForPlaylist
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistParsingTest {

    private val server = MockWebServer()

    /**
     * The server is started before each test because server.url needs a running server to build
     * addresses.
     */
    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Wraps a path on the mock server in an IP MediaStream with an MP3 MIME type.
     */
    private fun stream(path: String) =
        DefaultService.IpSource.MediaStream(server.url(path).toString(), "audio/mpeg")

    @Test
    fun plsAndM3uPlaylistsBecomeStreams() = runBlocking {
        // A PLS body with two entries: entry 1 has length -1 and entry 2 has length 120.
        server.enqueue(
            MockResponse().setBody(
                "[playlist]\nNumberOfEntries=2\nFile1=http://radio.test/a.mp3\nTitle1=First\nLength1=-1\n" +
                        "File2=http://radio.test/b.mp3\nTitle2=Second\nLength2=120\n"
            )
        )
        val pls = stream("/live.pls").parseForPlaylist(true, parentScope = this)!!
        assertEquals(listOf("http://radio.test/a.mp3", "http://radio.test/b.mp3"), pls.playlistItems.map { it.mediaUrl })
        assertEquals(listOf("First", "Second"), pls.playlistItems.map { it.title })
        assertEquals(120L, pls.playlistItems[1].length)
        // The PLS text names no MIME type, so the item carries the stream's "audio/mpeg".
        assertEquals("audio/mpeg", pls.playlistItems[0].mimeType)

        // In M3U each #EXTINF line gives the duration and the title of the URL on the next line.
        server.enqueue(
            MockResponse().setBody(
                "#EXTM3U\n#EXTINF:-1,Morning show\nhttp://radio.test/morning.aac\n" +
                        "#EXTINF:300,News\nhttp://radio.test/news.mp3\n"
            )
        )
        val m3u = stream("/live.m3u").parseForPlaylist(false, parentScope = this)!!
        assertEquals(listOf("http://radio.test/morning.aac", "http://radio.test/news.mp3"), m3u.playlistItems.map { it.mediaUrl })
        assertEquals(listOf("Morning show", "News"), m3u.playlistItems.map { it.title })
        // The 300 comes from "#EXTINF:300".
        assertEquals(300L, m3u.playlistItems[1].length)

        // A plain stream is no playlist file: it plays as it is.
        val plain = stream("/live.mp3").parseForPlaylist(true, parentScope = this)!!
        // The single item is the stream's own URL.
        assertEquals(listOf(server.url("/live.mp3").toString()), plain.playlistItems.map { it.mediaUrl })
        // Only two requests after three parses: the .mp3 URL was never fetched.
        assertEquals(2, server.requestCount)
    }
}
