/*
 * Only interfaces: the contract fixes the calls in both directions between an ad video view and
 * its model, and setListener accepts null so a view can detach from its model.
 */
package ad.video.contract

import android.view.MotionEvent
import android.view.Surface
import com.ad.core.video.AdVideoPlayState
import com.obleno.common.video.AdVideoState

/**
 * What an ad video view asks of its model, and what the model tells the view back through
 * [Listener]; every callback names the video view it is for.
 */
interface VideoModelContract {
    fun cleanupModel()
    fun clearSurface()
    fun fireClickTrackingUrls()
    fun initializeModel()
    fun notifyMotionEventUp(event: MotionEvent)
    fun setAdVideoState(state: AdVideoState)
    fun setListener(listener: Listener?)
    /**
     * Takes a non-null Surface; removing it is the separate call clearSurface.
     */
    fun setSurface(surface: Surface)

    interface Listener {
        fun onAppStateChanged(videoViewId: Int, isInForeground: Boolean)
        fun onCleanupFinished(videoViewId: Int)
        fun onInitializationFinished(videoViewId: Int)
        fun onVideoBufferingEnd(videoViewId: Int)
        fun onVideoBufferingStart(videoViewId: Int)
        fun onVideoClickThroughChanged(videoViewId: Int, clickThroughUrl: String?)
        fun onVideoEnded(videoViewId: Int)
        fun onVideoPlayStateChanged(videoViewId: Int, playState: AdVideoPlayState)
        // Reported per view as plain Ints.
        fun onVideoSizeChanged(videoViewId: Int, width: Int, height: Int)
        fun onVideoStarted(videoViewId: Int)
    }
}
