package ad.video.registry

import ad.playback.TestAdPlayer
import android.graphics.SurfaceTexture
import android.view.Surface
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

/** A video view's model hands its surface to the ad player of its view and takes it back on cleanup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoModelTest {
    private val player = TestAdPlayer()

    @After
    fun tearDown() = VideoViewRegistry.cleanup()

    @Test
    fun cleanupTakesTheSurfaceBackFromThePlayer() {
        val model = VideoModel(7)
        model.initializeModel()
        VideoViewRegistry.videoViewIdToAdPlayerMapping[7] = WeakReference(player)
        model.setSurface(Surface(SurfaceTexture(0)))
        assertTrue(player.listeners.contains(VideoViewRegistry))

        model.cleanupModel()

        assertFalse(player.listeners.contains(VideoViewRegistry))
        assertFalse(VideoViewRegistry.videoViewIdToVideoModelMapping.containsKey(7))
    }
}
