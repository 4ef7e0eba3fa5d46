/*
 * Hosts an ad video inside a FrameLayout. The constructor reads layout attributes, builds a
 * VideoModel keyed by videoViewId and registers the view with VideoManager. The model reports back
 * through the VideoModelContract.Listener callbacks. onInitializationFinished adds an
 * AspectRatioFrameLayout holding a TextureView or SurfaceView, and that view's surface callbacks
 * hand Surfaces to the model. Playback and state events are passed on to VideoViewListener and
 * PlayStateListener, and a finger lift starts click-through handling. Friendly obstructions live
 * in a list kept unique by view, and every change is logged and reported to VideoManager.
 */
package ad.video

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.widget.FrameLayout
import com.ad.core.video.AdVideoPlayState
import com.ad.core.video.AdVideoFriendlyObstruction as FriendlyObstruction
import com.ad.core.video.VideoResizeMode
import com.ad.core.video.VideoSurfaceType
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.video.AdVideoState
import ad.module.ModuleRegistry
import ad.video.contract.VideoModelContract
import app.sdk.core.AppContextHolder
import ad.video.registry.AspectRatioFrameLayout
import ad.video.registry.VideoModel

/**
 * Throws from init only when the video_view_id attribute is present with a negative value.
 */
class AdVideoView @Throws(Exception::class) @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), VideoModelContract.Listener, SurfaceHolder.Callback,
    TextureView.SurfaceTextureListener {
    /**
     * Replaced wholesale by setVideoViewId, so code holding the old model keeps a cleaned-up
     * instance.
     */
    internal var videoModel: VideoModel
    /**
     * Set by onVideoStarted and cleared by onVideoEnded; it decides whether a finger lift is
     * forwarded to the model.
     */
    private var isPlaying = false
    internal var aspectRatioFrameLayout: AspectRatioFrameLayout? = null
    var surfaceView: SurfaceView? = null
    var textureView: TextureView? = null
    /**
     * The Surface most recently handed to the model; it is released and nulled when the surface
     * goes away or is rebuilt.
     */
    private var surface: Surface? = null
    /**
     * Copy-on-write lets unregisterFriendlyObstruction remove entries while iterating, because
     * forEach walks a snapshot.
     */
    private val friendlyObstructions =
        java.util.concurrent.CopyOnWriteArrayList<FriendlyObstruction>()
    interface VideoViewListener {
        fun onVideoBufferingStart(adVideoView: AdVideoView)
        fun onVideoBufferingEnd(adVideoView: AdVideoView)
        fun onVideoStarted(adVideoView: AdVideoView)
        fun onVideoEnded(adVideoView: AdVideoView)
        fun shouldOverrideVideoClickThrough(adVideoView: AdVideoView): Boolean
        fun onVideoClickThroughChanged(adVideoView: AdVideoView, url: String?)
        fun willLeaveApplication(adVideoView: AdVideoView)
    }

    private var listener: VideoViewListener? = null

    fun setListener(listener: VideoViewListener?) {
        this.listener = listener
    }

    interface PlayStateListener {
        fun onVideoPlayStateChanged(adVideoView: AdVideoView, playState: AdVideoPlayState)
    }

    private var playStateListener: PlayStateListener? = null

    fun setPlayStateListener(listener: PlayStateListener?) {
        playStateListener = listener
    }

    var playState: AdVideoPlayState = AdVideoPlayState.IDLE

    /**
     * The counter is decremented before it is read, so starting from 0 the first view gets -1 and
     * the next -2, until an attribute or setVideoViewId replaces the id.
     */
    var videoViewId: Int = --instanceCounter
        private set

    /**
     * If the layout does not exist yet, onInitializationFinished copies this value when it creates
     * it.
     */
    var resizeMode = VideoResizeMode.FIT
        set(value) {
            field = value
            aspectRatioFrameLayout?.resizeMode = value
        }

    /**
     * Assigned only in init; attachVideoSurface and detachVideoSurface test it with the same
     * condition, so detach removes the kind of view that attach created.
     */
    var videoSurfaceType = VideoSurfaceType.AUTO_SELECT
        private set

    /**
     * state is read before and after the assignment because its getter depends on this flag: a
     * stored NORMAL reads as MINIMIZED in the background, so coming to the foreground reports
     * NORMAL.
     */
    internal var isInForeground: Boolean = false
        set(value) {
            val oldState = state
            field = value
            if (oldState != state) {
                VideoManager.didChangeVideoState(videoViewId, state)
                videoModel.setAdVideoState(state)
            }
        }

    /**
     * Tears down the old model and registration before the id changes, so VideoManager never sees
     * this view under two ids; the same id is a no-op.
     */
    fun setVideoViewId(newVideoViewId: Int) {
        if (newVideoViewId == videoViewId) {
            return
        }
        VideoManager.unregisterVideoView(this)
        videoModel.cleanupModel()
        videoViewId = newVideoViewId
        videoModel = VideoModel(newVideoViewId)
        videoModel.setListener(this)
        videoModel.initializeModel()
        VideoManager.registerVideoView(this)
    }

    /**
     * Swaps in a fresh surface view, but only once the container exists.
     */
    fun clearContent() {
        aspectRatioFrameLayout?.also {
            detachVideoSurface()
            attachVideoSurface()
        }
    }

    private var clickThroughUrl: String? = null

    fun getClickThroughUrlString(): String? {
        return clickThroughUrl
    }

    /**
     * The getter returns MINIMIZED while in the background, whatever was stored. The setter
     * reports only while in the foreground; a change made in the background is reported later by
     * the isInForeground setter.
     */
    var state: AdVideoState = AdVideoState.NORMAL
        get() = if (isInForeground) field else AdVideoState.MINIMIZED
        set(value) {
            val oldState = field
            field = value
            if (isInForeground && oldState != value) {
                VideoManager.didChangeVideoState(videoViewId, field)
                videoModel.setAdVideoState(field)
            }
        }

    override fun onVideoBufferingStart(vid: Int) {
        listener?.onVideoBufferingStart(this)
    }

    override fun onVideoBufferingEnd(vid: Int) {
        listener?.onVideoBufferingEnd(this)
    }

    override fun onVideoStarted(vid: Int) {
        listener?.onVideoStarted(this)
        isPlaying = true
    }

    override fun onVideoEnded(vid: Int) {
        listener?.onVideoEnded(this)
        isPlaying = false
    }

    override fun onVideoPlayStateChanged(vid: Int, playState: AdVideoPlayState) {
        this.playState = playState
        playStateListener?.onVideoPlayStateChanged(this, playState)
    }

    /**
     * The container must exist before attachVideoSurface, which adds the surface view to it
     * through a null-safe call.
     */
    override fun onInitializationFinished(vid: Int) {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).also {
            it.gravity = Gravity.CENTER
        }
        aspectRatioFrameLayout = AspectRatioFrameLayout(context).apply { isClickable = true }.also {
            it.layoutParams = params
            it.resizeMode = resizeMode
            it.setBackgroundColor(Color.TRANSPARENT)
        }
        addView(aspectRatioFrameLayout)
        attachVideoSurface()
    }

    /**
     * For example, width 1920 and height 1080 give 1.777…; if either dimension is 0, the ratio
     * falls back to 1.
     */
    override fun onVideoSizeChanged(vid: Int, width: Int, height: Int) {
        var videoAspectRatio: Float = 1F
        if (height != 0 && width != 0) {
            videoAspectRatio = (width * 1F) / height
        }
        aspectRatioFrameLayout?.aspectRatio = videoAspectRatio
    }

    /**
     * Undoes onInitializationFinished: the surface view goes first, then the container, so a later
     * initialization builds both again.
     */
    override fun onCleanupFinished(vid: Int) {
        detachVideoSurface()
        removeView(aspectRatioFrameLayout)
        aspectRatioFrameLayout = null
    }

    override fun onAppStateChanged(vid: Int, isInForeground: Boolean) {
        this.isInForeground = isInForeground
    }

    override fun onVideoClickThroughChanged(vid: Int, videoClickThrough: String?) {
        clickThroughUrl = videoClickThrough
        listener?.onVideoClickThroughChanged(this, clickThroughUrl)
    }

    /**
     * Remembered so that surfaceChanged can tell whether the holder's Surface is new.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        surface = holder.surface
        videoModel.setSurface(holder.surface)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // only reset the surface if it has been changed
        if (holder.surface != surface) {
            surface = holder.surface
            videoModel.setSurface(holder.surface)
        }
    }

    /**
     * The model stops using the Surface before it is released.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        videoModel.clearSurface()
        surface?.release()
        surface = null
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        val newSurface = Surface(surfaceTexture)
        surface = newSurface
        videoModel.setSurface(newSurface)
    }

    /**
     * A size change rebuilds the Surface from the same texture, releasing the old one only after
     * the model has let go of it.
     */
    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        videoModel.clearSurface()
        surface?.release()
        val newSurface = Surface(surfaceTexture)
        surface = newSurface
        videoModel.setSurface(newSurface)
    }

    /**
     * Returning false tells Android that this listener releases the SurfaceTexture itself, which
     * it does above.
     */
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        videoModel.clearSurface()
        surfaceTexture.release()
        surface?.release()
        surface = null
        return false
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {

    }

    /**
     * Picks TextureView when asked for it, or under AUTO_SELECT when the view is hardware
     * accelerated; otherwise it picks SurfaceView, and NONE adds nothing. The model gets a Surface
     * later, from the surface callbacks.
     */
    private fun attachVideoSurface() {
        if (videoSurfaceType == VideoSurfaceType.NONE) {
            return
        }
        if (videoSurfaceType == VideoSurfaceType.TEXTURE_VIEW ||
            (videoSurfaceType == VideoSurfaceType.AUTO_SELECT && isHardwareAccelerated)
        ) {
            val newTextureView = TextureView(context)
            textureView = newTextureView
            newTextureView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            aspectRatioFrameLayout?.addView(newTextureView)
            newTextureView.surfaceTextureListener = this
            VideoManager.didSetSurface(newTextureView, this)
        } else {
            val newSurfaceView = SurfaceView(context)
            surfaceView = newSurfaceView
            newSurfaceView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            aspectRatioFrameLayout?.addView(newSurfaceView)
            newSurfaceView.holder?.addCallback(this)
            VideoManager.didSetSurface(newSurfaceView, this)
        }
    }

    /**
     * The listener or callback is removed before the view is dropped, so no surface callback
     * reaches the model after this.
     */
    private fun detachVideoSurface() {
        if (videoSurfaceType == VideoSurfaceType.NONE) {
            return
        }
        if (videoSurfaceType == VideoSurfaceType.TEXTURE_VIEW ||
            (videoSurfaceType == VideoSurfaceType.AUTO_SELECT && isHardwareAccelerated)
        ) {
            textureView?.also {
                it.surfaceTextureListener = null
                aspectRatioFrameLayout?.removeView(it)
            }
            textureView = null
            videoModel.clearSurface()
            surface?.release()
        } else {
            surfaceView?.holder?.removeCallback(this)
            aspectRatioFrameLayout?.removeView(surfaceView)
            surfaceView = null
            videoModel.clearSurface()
        }
        surface = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // ACTION_MASK strips the pointer-index bits, so only a plain finger lift counts. Returning
        // false means children still receive every event.
        if (ev != null && ev.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            if (isPlaying) {
                videoModel.notifyMotionEventUp(ev)
            }
            handleClickThrough()
        }
        return false
    }

    /**
     * A null or blank URL does nothing. If the listener takes over the click, nothing else happens
     * here, not even click tracking. Otherwise the URL is opened and tracking fires even when no
     * activity can handle it.
     */
    internal fun handleClickThrough() {
        clickThroughUrl?.takeIf { !it.isBlank() }?.also { url ->
            if (listener?.shouldOverrideVideoClickThrough(this) == true) {
                // click through url is handled by the publisher
            } else {
                listener?.willLeaveApplication(this)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Needed because the view's context may not be an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    println("activity not found uri: $url")
                }
                didHandleClickThrough()
            }
        }
    }

    /**
     * Fires the model's click tracking and tells VideoManager about the click; handleClickThrough
     * calls it after launching the URL.
     */
    fun didHandleClickThrough() {
        videoModel.fireClickTrackingUrls()
        VideoManager.didPerformVideoClickThrough(videoViewId)
    }

    /**
     * Also reached from onDetachedFromWindow, so detaching the view cleans up its model and
     * registration.
     */
    fun lifecycleOnDestroy() {
        VideoManager.unregisterVideoView(this)
        videoModel.cleanupModel()
    }

    fun activityOnDestroy() {
        ModuleRegistry.activityOnDestroy()
    }

    /**
     * Restarts the model under the same id without touching the registration with VideoManager.
     */
    fun reconnect() {
        videoModel.cleanupModel()
        videoModel.initializeModel()
    }

    /**
     * Internal access to the same field that setListener writes.
     */
    internal var listenerRef: VideoViewListener?
        get() {
            return listener
        }
        set(newListener) {
            listener = newListener
        }

    /**
     * Internal access to the same field that setPlayStateListener writes.
     */
    internal var playStateListenerRef: PlayStateListener?
        get() {
            return playStateListener
        }
        set(newPlayStateListener) {
            playStateListener = newPlayStateListener
        }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleOnDestroy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The zero delay moves initialization to a later pass of the message queue, while
        // registration happens at once; the model was already initialized in init, so this runs
        // again on each attach.
        this.postDelayed( { videoModel.initializeModel() }, 0 )
        VideoManager.registerVideoView(this)
    }

    companion object {
        /**
         * Shared by all instances and public, so the ids derived from it depend on every writer.
         */
        var instanceCounter = 0
    }

    init {
        attrs?.apply {
            var videoViewIdSpecified = false
            // getAttributeIntValue cannot tell a missing attribute from its default, so this scan
            // checks whether the attribute is present. With no attribute, newViewId equals the
            // negative counter id and nothing is thrown.
            for (i in 0 until attributeCount) {
                if (getAttributeName(i).equals("video_view_id", false)) {
                    videoViewIdSpecified = true
                    break
                }
            }
            val newViewId: Int =
                getAttributeIntValue("http://schemas.android.com/apk/res-auto", "video_view_id", videoViewId)
            if (videoViewIdSpecified && newViewId < 0) {
                throw Exception("video_view_id should have a non-negative value. Current value is $newViewId")
            }
            videoViewId = newViewId
            // An unknown raw value maps to null, which keeps the current mode.
            resizeMode = VideoResizeMode.toVideoResizeMode(
                getAttributeIntValue("http://schemas.android.com/apk/res-auto", "video_resize_mode", resizeMode.rawValue)
            ) ?: resizeMode
            VideoSurfaceType.toVideoSurfaceType(
                getAttributeIntValue(
                    "http://schemas.android.com/apk/res-auto", "video_surface_type",
                    videoSurfaceType.rawValue
                )
            )?.also {
                videoSurfaceType = it
            }
        }
        // Created after the attributes are read, so the model uses the final id.
        videoModel = VideoModel(videoViewId)
        videoModel.setListener(this)
        videoModel.initializeModel()
        VideoManager.registerVideoView(this)
    }

    /**
     * Obtain a list of friendly obstructions registered to the video view
     * @return a list of friendly obstructions
     */
    fun getFriendlyObstructionList(): List<FriendlyObstruction> {
        // Returns a copy, so callers cannot change the registered list.
        return friendlyObstructions.toList()
    }

    /**
     * Register a friendly obstruction with the video view.
     *
     * If a friendly obstruction with the same view is already registered, the call is ignored.
     *
     * @param friendlyObstruction A view that has a purpose.
     */

    fun registerFriendlyObstruction(friendlyObstruction: FriendlyObstruction) {
        // If the friendly obstruction is already registered with player, then return

        friendlyObstructions.forEach { obstruction ->
            if (obstruction.view == friendlyObstruction.view) {
                // A non-local return out of forEach: the duplicate is neither added, logged nor
                // reported.
                return
            }
        }
        // Else, add the friendly obstruction to the list of obstructions
        friendlyObstructions.add(friendlyObstruction)
        // Logs only when an analytics collector is set; detailedReason is included only when it is
        // non-null.
        AppContextHolder.analytics?.log(
            AnalyticsEvent(
                category = "INTEGRATION",
                name = "ad-video-obstruction-added",
                level = AnalyticsCollector.Level.INFO,
                info = mutableMapOf<String, String>()
                    .apply {
                        put("viewId", friendlyObstruction.view.id.toString())
                        put("purpose", friendlyObstruction.purpose.stringValue)
                        friendlyObstruction.detailedReason?.let { put("detailedReason", it) }
                    }
            )
        )
        VideoManager.didRegisterFriendlyObstruction(videoViewId, friendlyObstruction)
    }

    /**
     * Unregister a friendly obstruction with the video view.
     *
     * If the friendly obstruction is already registered with player, then
     * the function unregisters that.
     *
     * @param friendlyObstruction A view that has a purpose.
     */
    fun unregisterFriendlyObstruction(friendlyObstruction: FriendlyObstruction) {
        // If the friendly obstruction with a particular view has been registered with video,
        // remove the obstruction from list of friendly obstructions

        friendlyObstructions.forEach { obstruction ->
            if (obstruction.view == friendlyObstruction.view) {
                // The match is by view, so the registered entry is removed, while the log and
                // VideoManager receive the argument, which may be a different object with other
                // purpose or reason values.
                friendlyObstructions.remove(obstruction)
                AppContextHolder.analytics?.let {
                    it.log(
                        AnalyticsEvent(
                            category = "INTEGRATION",
                            name = "ad-video-obstruction-removed",
                            level = AnalyticsCollector.Level.INFO,
                            info = mutableMapOf<String, String>()
                                .apply {
                                    put("viewId", friendlyObstruction.view.id.toString())
                                    put("purpose", friendlyObstruction.purpose.stringValue)
                                    friendlyObstruction.detailedReason?.let { put("detailedReason", it) }
                                }
                        )
                    )
                }
                VideoManager.didUnregisterFriendlyObstruction(videoViewId, friendlyObstruction)
            }
        }
    }

    /**
     * Unregisters all the friendly obstructions with the video view.
     */
    fun unregisterAllFriendlyObstructions() {
        // The event and report go out even when the list was already empty.
        friendlyObstructions.clear()
        AppContextHolder.analytics?.log(
            AnalyticsEvent(
                category = "INTEGRATION",
                name = "all-ad-video-obstructions-removed",
                level = AnalyticsCollector.Level.INFO,
                info = emptyMap()
            )
        )
        VideoManager.didUnregisterAllFriendlyObstruction(videoViewId)
    }

}
