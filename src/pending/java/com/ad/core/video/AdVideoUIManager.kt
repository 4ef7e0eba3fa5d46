/*
 * Acts as one process-wide registry that keeps weak references to video views, looked up by their
 * id, and to UI listeners. The internal did methods pass each video event to every listener that
 * is still reachable. Because only weak references are kept, registering does not keep a view or
 * listener alive, so callers must hold their own strong reference. Calling cleanup empties both
 * collections, and views and listeners must register again afterwards.
 */
package com.ad.core.video

import android.view.View
import com.obleno.common.video.AdVideoState
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object AdVideoUIManager {
    // Use videoViewId as the key for the mappings
    internal val videoViewIdToVideoViewMapping: MutableMap<Int, WeakReference<AdVideoView>> = mutableMapOf()
    /**
     * Iteration runs over a snapshot, so removing entries inside the loops below cannot throw a
     * concurrent modification error.
     */
    internal val listenerList = CopyOnWriteArrayList<WeakReference<VideoUIListener>>()

    public interface VideoUIListener {
        public fun onAllFriendlyObstructionsUnregistered(videoViewId: Int)
        public fun onFriendlyObstructionRegistered(
            videoViewId: Int,
            friendlyObstruction: AdVideoFriendlyObstruction
        )
        public fun onVideoClickThrough(videoViewId: Int)
        public fun onSurfaceSet(view: View, adVideoView: AdVideoView)
        public fun onFriendlyObstructionUnregistered(
            videoViewId: Int,
            friendlyObstruction: AdVideoFriendlyObstruction
        )
        public fun onVideoStateChanged(videoViewId: Int, newState: AdVideoState)
    }

    /**
     * WeakReference does not override equals, so remove deletes this exact wrapper and leaves any
     * other entry alone.
     */
    public fun removeClearedListeners() {
        for (weakListener in listenerList) {
            if (weakListener.get() == null) {
                listenerList.remove(weakListener)
            }
        }
    }

    /**
     * Duplicates are found with equals on the live listeners. Adding the same listener twice keeps
     * one entry, and it is still notified only once.
     */
    public fun addListener(listener: VideoUIListener) {
        removeClearedListeners()

        for (weakListener in listenerList) {
            val tempListener = weakListener.get()
            if (tempListener == listener) {
                return
            }
        }

        listenerList.add(WeakReference(listener))
    }

    /**
     * Drops every view and listener at once.
     */
    internal fun cleanup() {
        videoViewIdToVideoViewMapping.clear()
        listenerList.clear()
    }

    /**
     * Listeners are notified in the order they were added. Cleared references are skipped here but
     * not removed, and a listener added during the loop misses this event.
     */
    internal fun didChangeVideoState(videoViewId: Int, newState: AdVideoState) {
        for (weakListener in listenerList) {
            val tempListener = weakListener.get()

            if (tempListener != null) {
                tempListener.onVideoStateChanged(videoViewId, newState)
            }
        }
    }

    internal fun didPerformVideoClickThrough(videoViewId: Int) {
        for (weakListener in listenerList) {
            val tempListener = weakListener.get()

            if (tempListener != null) {
                tempListener.onVideoClickThrough(videoViewId)
            }
        }
    }

    internal fun didRegisterFriendlyObstruction(
        videoViewId: Int,
        friendlyObstruction: AdVideoFriendlyObstruction
    ) {
        for (weakListener in listenerList) {
            val tempListener = weakListener.get()

            if (tempListener != null) {
                tempListener.onFriendlyObstructionRegistered(videoViewId, friendlyObstruction)
            }
        }
    }

    internal fun didSetSurface(view: View, adVideoView: AdVideoView) {
        for (weakListener in listenerList) {
            val tempListener = weakListener.get()

            if (tempListener != null) {
                tempListener.onSurfaceSet(view, adVideoView)
            }
        }
    }

    internal fun didUnregisterAllFriendlyObstruction(videoViewId: Int) {
        for (weakListener in listenerList) {
            val tempListener = weakListener.get()

            if (tempListener != null) {
                tempListener.onAllFriendlyObstructionsUnregistered(videoViewId)
            }
        }
    }

    internal fun didUnregisterFriendlyObstruction(
        videoViewId: Int,
        friendlyObstruction: AdVideoFriendlyObstruction
    ) {
        for (weakListener in listenerList) {
            val tempListener = weakListener.get()

            if (tempListener != null) {
                tempListener.onFriendlyObstructionUnregistered(videoViewId, friendlyObstruction)
            }
        }
    }

    /**
     * Returns null if the id was never registered, has been unregistered, or its view has been
     * garbage collected.
     */
    public fun getVideoView(videoViewId: Int): AdVideoView? {
        return videoViewIdToVideoViewMapping[videoViewId]?.get()
    }

    internal fun registerVideoView(adVideoView: AdVideoView) {
        videoViewIdToVideoViewMapping[adVideoView.videoViewId] = WeakReference(adVideoView)
    }

    /**
     * Removes every entry whose live listener equals the argument, not just the first one.
     */
    public fun removeListener(listener: VideoUIListener) {
        removeClearedListeners()

        for (weakListener in listenerList) {
            val tempListener = weakListener.get()
            if (tempListener == listener) {
                listenerList.remove(weakListener)
            }
        }
    }

    internal fun unregisterVideoView(adVideoView: AdVideoView) {
        // Removes whatever entry holds this id, even if a later view with the same id replaced it.
        videoViewIdToVideoViewMapping.remove(adVideoView.videoViewId)
    }
}
