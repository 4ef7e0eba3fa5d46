/*
 * A hand-driven AdPlayer for the playback tests: it never plays anything itself, always reports
 * PLAYING and a 30-second duration, and exposes currentTime so a test can move the play head.
 * Loaded creative URLs are recorded in order. Listeners are kept so that the test can call onEnded
 * or onError on them directly.
 */
package ad.playback

import android.view.Surface
import com.obleno.common.AdPlayer
import com.obleno.common.macro.PlayerCapabilities
import com.obleno.common.macro.PlayerState
import com.obleno.common.video.AdVideoState
import java.util.concurrent.CopyOnWriteArrayList

/** The ad player stands in for the app's: it records what it is given to load and reports the play head the test moves. */
class TestAdPlayer : AdPlayer {
    override val name = "test"
    override val version = "1"
    override val playerCapabilities = emptyList<PlayerCapabilities>()
    override var duration: Double? = 30.0
    override var currentTime = 0.0
    override var volume = 1f
    override var cacheAssetsHint = false
    override var enqueueEnabledHint = false
    override val isBufferingWhilePaused = false
    /**
     * Copy-on-write lists, so a test can iterate them while the manager adds or removes a listener
     * without a ConcurrentModificationException.
     */
    val loaded = CopyOnWriteArrayList<String>()
    val listeners = CopyOnWriteArrayList<AdPlayer.Listener>()
    override fun getPlayerState() = emptyList<PlayerState>()
    override fun status() = AdPlayer.Status.PLAYING
    override fun load(creativeUrlString: String) { loaded += creativeUrlString }
    override fun enqueue(creativeUrlString: String, index: Int) {}
    override fun dequeue(index: Int) {}
    override fun play() {}
    override fun pause() {}
    override fun reset() {}
    /**
     * Seeking only moves the play head that the manager reads back through currentTime.
     */
    override fun seekTo(position: Double) { currentTime = position }
    override fun seekToTrackEnd() {}
    override fun setVideoState(videoState: AdVideoState?) {}
    override fun setVideoSurface(surface: Surface) {}
    override fun clearVideoSurface(surface: Surface) {}
    override fun addListener(listener: AdPlayer.Listener) { listeners += listener }
    override fun removeListener(listener: AdPlayer.Listener) { listeners -= listener }
}
