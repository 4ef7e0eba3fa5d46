/*
 * Drives GlideImageRequestFactory's builder against a MockWebServer. Each test queues one
 * response, either an 8×8 blue PNG or a 404. It then builds a request with size limits and a
 * target, which is either an ImageView or an ImageLoadListener. Glide finishes its loads off the
 * test thread and delivers results on the main thread, so waitFor idles Robolectric's main looper
 * between short sleeps until the expected drawable or callback appears. The server is started and
 * shut down around every test.
 */
package app.imageloader

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.widget.ImageView
import app.image2.ImageLoadListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream

/** Images load through GlideImageRequestFactory into a view; a failed load shows the error resource. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GlideImageRequestFactoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @Before fun start() = server.start()
    @After fun stop() = server.shutdown()

    /**
     * PNG is lossless, so the served body decodes back to exactly the 8×8 blue bitmap.
     */
    private fun png(): Buffer {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.BLUE)
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return Buffer().write(out.toByteArray())
    }

    /**
     * Polls done() for up to 10 s and idles the main looper each round so that work posted there
     * runs. On timeout it returns quietly, and the assertion that follows is what fails.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun loadsServedImageIntoView() {
        server.enqueue(MockResponse().setHeader("Content-Type", "image/png").setBody(png()))
        val view = ImageView(context)
        GlideImageRequestFactory().newInstance()
            .setImageUrl(server.url("/logo.png").toString())
            .setMaxWidth(8).setMaxHeight(8)
            .load(view)
        // A ColorDrawable does not count as the loaded image. Only some other drawable type ends
        // the wait.
        waitFor { view.drawable != null && view.drawable !is ColorDrawable }
        // takeRequest confirms that the request reached the server with the path that was given.
        assertEquals("/logo.png", server.takeRequest().path)
        assertTrue(view.drawable !is ColorDrawable)
    }

    @Test
    fun failedLoadShowsErrorResource() {
        server.enqueue(MockResponse().setResponseCode(404))
        val view = ImageView(context)
        // A framework drawable is used so that Robolectric's drawable shadow can report which
        // resource id the shown drawable was created from.
        val errorRes = android.R.drawable.ic_delete
        GlideImageRequestFactory().newInstance()
            .setImageUrl(server.url("/missing.png").toString())
            .setErrorImageRes(errorRes)
            .setMaxWidth(8).setMaxHeight(8)
            .load(view)
        // The wait ends once the view's drawable was inflated from errorRes. The queued 404 is the
        // failure that leads there.
        waitFor { view.drawable?.let { shadowOf(it).createdFromResId } == errorRes }
        assertEquals(errorRes, shadowOf(view.drawable).createdFromResId)
    }

    /**
     * Stores whichever callback arrives, so that waitFor can poll the fields from the test thread.
     */
    private class Result : ImageLoadListener {
        var ready: Drawable? = null
        var failed: Exception? = null
        override fun onResourceReady(resource: Drawable): Boolean { ready = resource; return true }
        override fun onException(e: Exception): Boolean { failed = e; return true }
    }

    @Test
    fun loadsIntoListenerWithZeroSize() {
        // Max width and height of 0 must still lead to a drawable being delivered to the listener.
        server.enqueue(MockResponse().setHeader("Content-Type", "image/png").setBody(png()))
        val result = Result()
        GlideImageRequestFactory().newInstance()
            .setImageUrl(server.url("/logo.png").toString())
            .setMaxWidth(0).setMaxHeight(0)
            .load(context, result)
        waitFor { result.ready != null }
        assertNotNull(result.ready)
    }

    @Test
    fun failedLoadIntoListenerWithoutErrorUrlIsReported() {
        // With no error URL set, the 404 has to reach the listener as onException.
        server.enqueue(MockResponse().setResponseCode(404))
        val result = Result()
        GlideImageRequestFactory().newInstance()
            .setImageUrl(server.url("/missing.png").toString())
            .setMaxWidth(8).setMaxHeight(8)
            .load(context, result)
        waitFor { result.failed != null }
        assertNotNull(result.failed)
    }
}
