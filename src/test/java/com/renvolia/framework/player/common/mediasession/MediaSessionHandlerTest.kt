package com.renvolia.framework.player.common.mediasession

import android.app.Application
import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import app.image2.ImageRequestBuilder
import app.image2.ImageRequestFactory
import app.imageloader.GlideImageRequest
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.renvolia.framework.base.player.NotificationDetail
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaSessionHandlerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** Images load at once, except the slow one, which waits until [slowLoaded] is counted down. */
    private val slowStarted = CountDownLatch(1)
    private val slowLoaded = CountDownLatch(1)
    private val slowDone = CountDownLatch(1)

    /** A request like the app's own, whose image loads at once unless its address names it slow. */
    private inner class Request : ImageRequestBuilder<BitmapTransformation> by GlideImageRequest() {
        override fun setErrorImageUrl(errorImageUrl: String?) = this
        override fun setErrorImageRes(errorImageRes: Int) = this
        override fun loadBlocking(context: Context, imageUrl: String): Uri? {
            if (imageUrl.contains("slow")) {
                slowStarted.countDown()
                slowLoaded.await(5, TimeUnit.SECONDS)
                slowDone.countDown()
            }
            return Uri.parse(imageUrl)
        }
    }

    private val images = object : ImageRequestFactory {
        override fun newInstance(): ImageRequestBuilder<*> = Request()
    }

    /** The title the session publishes, as the session holds it (the shadowed controller keeps its own copy). */
    private fun title(): String? {
        val session = MediaSessionHandler.javaClass.getDeclaredField("mediaSession")
            .apply { isAccessible = true }.get(null) as MediaSessionCompat
        val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(session)
        var type: Class<*> = impl.javaClass
        while (type.declaredFields.none { it.name == "mMetadata" }) type = type.superclass
        val metadata = type.getDeclaredField("mMetadata").apply { isAccessible = true }.get(impl) as MediaMetadataCompat?
        return metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    @Test
    fun aSlowImageOfAnEarlierTrackDoesNotReplaceTheCurrentTrack() {
        MediaSessionHandler.initMediaSessions(context)
        MediaSessionHandler.setMediaSessionMetaData(
            context, images, NotificationDetail(messageTitle = "Earlier track", largeImageUrl = "http://localhost/slow.png")
        )
        slowStarted.await(5, TimeUnit.SECONDS)
        MediaSessionHandler.setMediaSessionMetaData(
            context, images, NotificationDetail(messageTitle = "Current track", largeImageUrl = "http://localhost/fast.png")
        )
        waitFor { title() == "Current track" }
        assertEquals("Current track", title())

        // The earlier track's image arrives last.
        slowLoaded.countDown()
        slowDone.await(5, TimeUnit.SECONDS)
        Thread.sleep(200)
        assertEquals("Current track", title())
    }
}
