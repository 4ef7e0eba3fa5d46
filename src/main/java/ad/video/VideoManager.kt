/*
 * View code calls registerVideoView, unregisterVideoView and the did... methods, and each call is
 * forwarded to every listener still alive. getVideoView lets any caller look up a view by id. Both
 * stores are concurrent collections, so views and listeners can come and go on other threads while
 * notifications run without extra locking.
 */
package ad.video

import android.view.View
import com.ad.core.video.AdVideoFriendlyObstruction
import com.obleno.common.video.AdVideoState
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the ad video views by their id and tells its listeners (the viewability trackers) what happens to
 * them: a view registered or gone, its state, its surface, its friendly obstructions and click-throughs.
 * Views and listeners are held weakly, so a view or tracker that is dropped elsewhere is not kept alive here.
 */
object VideoManager {

    interface VideoListener {
        fun onVideoStateChanged(viewId: Int, newState: AdVideoState)
        fun onVideoViewChanged(viewId: Int, newVideoView: AdVideoView?)
        fun onSetSurface(view: View, adVideoView: AdVideoView)
        fun onRegisterFriendlyObstruction(viewId: Int, friendlyObstruction: AdVideoFriendlyObstruction)
        fun onUnregisterAllFriendlyObstruction(viewId: Int)
        fun onUnregisterFriendlyObstruction(viewId: Int, friendlyObstruction: AdVideoFriendlyObstruction)
        fun onVideoClickThrough(viewId: Int)
    }

    private val videoViews = ConcurrentHashMap<Int, WeakReference<AdVideoView>>()
    private val listeners = CopyOnWriteArrayList<WeakReference<VideoListener>>()

    fun addListener(listener: VideoListener) {
        // Identity comparison keeps one entry per listener object, so adding the same listener
        // twice does nothing.
        if (listeners.none { it.get() === listener }) {
            listeners.add(WeakReference(listener))
        }
    }

    fun removeListener(listener: VideoListener) {
        // Also sweeps out references whose listener was collected.
        listeners.removeAll { it.get() == null || it.get() === listener }
    }

    /**
     * Null when no view has that id or its view was collected; a collected view's entry stays in
     * the map until another view registers under the id.
     */
    fun getVideoView(viewId: Int): AdVideoView? = videoViews[viewId]?.get()

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so removing a dead reference inside the loop
     * does not disturb it.
     */
    private fun forEachListener(action: (VideoListener) -> Unit) {
        // Listeners that were collected are dropped on the way.
        listeners.forEach { ref ->
            ref.get()?.let(action) ?: listeners.remove(ref)
        }
    }

    fun registerVideoView(videoView: AdVideoView) {
        val viewId = videoView.videoViewId
        // Registering the same view again sends nothing; a different view under the same id
        // replaces the old one, and listeners are told of the new one.
        if (getVideoView(viewId) === videoView) {
            return
        }
        videoViews[viewId] = WeakReference(videoView)
        forEachListener { it.onVideoViewChanged(viewId, videoView) }
    }

    /**
     * Only the view registered under its id is removed: a newer view that took the id stays.
     */
    fun unregisterVideoView(videoView: AdVideoView) {
        val viewId = videoView.videoViewId
        if (getVideoView(viewId) !== videoView) {
            return
        }
        videoViews.remove(viewId)
        forEachListener { it.onVideoViewChanged(viewId, null) }
    }

    /**
     * Forwarded whether or not a view is registered under viewId, as are the other did... events.
     */
    fun didChangeVideoState(viewId: Int, state: AdVideoState) {
        forEachListener { it.onVideoStateChanged(viewId, state) }
    }

    fun didSetSurface(view: View, adVideoView: AdVideoView) {
        forEachListener { it.onSetSurface(view, adVideoView) }
    }

    fun didPerformVideoClickThrough(viewId: Int) {
        forEachListener { it.onVideoClickThrough(viewId) }
    }

    fun didRegisterFriendlyObstruction(viewId: Int, friendlyObstruction: AdVideoFriendlyObstruction) {
        forEachListener { it.onRegisterFriendlyObstruction(viewId, friendlyObstruction) }
    }

    fun didUnregisterFriendlyObstruction(viewId: Int, friendlyObstruction: AdVideoFriendlyObstruction) {
        forEachListener { it.onUnregisterFriendlyObstruction(viewId, friendlyObstruction) }
    }

    fun didUnregisterAllFriendlyObstruction(viewId: Int) {
        forEachListener { it.onUnregisterAllFriendlyObstruction(viewId) }
    }
}
