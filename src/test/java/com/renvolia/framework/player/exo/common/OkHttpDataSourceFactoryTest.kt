/*
 * Opens a data source from OkHttpDataSourceFactory against a MockWebServer and reads the single
 * response back. The request the server received is then checked for path, User-Agent and header
 * precedence. The open call's return value and the bytes read are compared with the queued body.
 */
package com.renvolia.framework.player.exo.common

import android.app.Application
import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The stream requests PlayerHelper makes: its headers and user agent reach the server, the
 * configured headers win over the data source's default request properties.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OkHttpDataSourceFactoryTest {

    private val server = MockWebServer()

    /**
     * Shutting down releases the port even when an assertion fails.
     */
    @After
    fun tearDown() = server.shutdown()

    @Test
    fun streamRequestCarriesUserAgentAndHeaders_configuredHeadersOverrideDefaults() {
        // The body is 15 bytes long, which open and read must both report.
        server.enqueue(MockResponse().setBody("ID3-audio-bytes"))
        // The server is started after the response is queued and before server.url is called.
        server.start()
        val factory = OkHttpDataSourceFactory(
            OkHttpClient(),
            "TestAgent/1.0",
            mapOf("Icy-MetaData" to "1", "X-Station" to "one")
        )
        // Icy-MetaData conflicts with the configured value and must lose; X-Default exists only
        // here and must still be sent.
        factory.setDefaultRequestProperties(mapOf("Icy-MetaData" to "0", "X-Default" to "yes"))
        val dataSource = factory.createDataSource()

        // open returns the body length, 15.
        val length = dataSource.open(DataSpec(Uri.parse(server.url("/one/hq.mp3").toString())))
        val buffer = ByteArray(64)
        // One read into a 64-byte buffer returns all 15 bytes, and read gives the count that
        // slices the buffer below.
        val read = dataSource.read(buffer, 0, buffer.size)
        dataSource.close()

        val request = server.takeRequest()
        assertEquals("/one/hq.mp3", request.path)
        assertEquals("TestAgent/1.0", request.getHeader("User-Agent"))
        // The configured "1" beats the default "0".
        assertEquals("1", request.getHeader("Icy-MetaData"))
        assertEquals("one", request.getHeader("X-Station"))
        assertEquals("yes", request.getHeader("X-Default"))
        assertEquals(15L, length)
        assertEquals("ID3-audio-bytes", String(buffer, 0, read))
    }
}
