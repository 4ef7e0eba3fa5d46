/*
 * Hosts a library YouTubePlayerView inside a FrameLayout and exposes it through the VideoPlayer
 * interface. initialiseView stores the config and init listener, initialisePlayer starts the
 * embedded player with the shared YouTubePlayerListener, and onReady captures the YouTubePlayer
 * that cueVideo, play, pause and setFullScreen forward to; before onReady those calls do nothing.
 * State callbacks become playback listener calls and analytics events, using start timestamps and
 * playing/paused flags that only the state callback changes. Fullscreen callbacks move the
 * player's fullscreen view into a container found by id in the host activity.
 */
package com.renvolia.framework.youtube

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.LifecycleObserver
import app.image3.getActivity
import app.resources2.FullscreenListener as PlayerFullScreenListener
import app.resources2.IdRes
import app.resources2.InitialisationListener
import app.resources2.LayoutIds
import app.resources2.PlaybackListener
import app.resources2.PlayerConfig
import app.resources2.VideoEventListener
import app.resources2.VideoPlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.ERROR_DESCRIPTION
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.YOUTUBE_TOTAL_VIDEO_LISTENING_DURATION
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.YOUTUBE_VIDEO_LISTENING_DURATION
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder.YOUTUBE_VIDEO_TITLE
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import logging.Logger
import kotlin.math.roundToLong

@Suppress("MemberVisibilityCanBePrivate")
class AIMYouTubePlayerView : FrameLayout, VideoPlayer, LifecycleObserver {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Title given to cueVideo; every analytics event reports it, as an empty string when null.
     */
    private var videoTitle: String? = null
    /**
     * Last position from onCurrentSecond, converted to milliseconds; dispose resets it to 0.
     */
    private var positionMs: Long = 0L
    /**
     * Set only by the enter and exit fullscreen callbacks; setFullScreen compares against it to
     * decide whether to toggle.
     */
    private var fullScreen: Boolean = false
    /**
     * Null until onReady; every control call uses a safe call, so calls made earlier are silently
     * skipped.
     */
    private var youTubePlayer: YouTubePlayer? = null
    private var playerView: YouTubePlayerView? = null
    /**
     * Supplies the analytics service and fullscreen container id; while null, before
     * initialiseView or after dispose, no events are sent and the container is not touched.
     */
    private var config: PlayerConfig? = null
    private var playerInitListener: InitialisationListener? = null
    private var playerStateListener: VideoEventListener? = null
    private var playbackListener: PlaybackListener? = null
    private var fullScreenListener: PlayerFullScreenListener? = null

    // Analytics
    private var totalListeningStartMs: Long = 0L
    /**
     * Both timers use 0 as not running: the total timer spans the session from its first PLAYING
     * until ENDED, this one the current stretch since the last PLAYING or PAUSED.
     */
    private var listeningStartMs: Long = 0L
    /**
     * Together with paused, decides whether a PLAYING state sends start, resume or nothing, and
     * whether PAUSED sends a pause event.
     */
    private var playing: Boolean = false
    private var paused: Boolean = false

    init {
        // Runs for every constructor, so the layout is inflated however the view is created.
        initView()
    }

    private fun initView() {
        visibility = INVISIBLE
        // Attaches the inflated layout to this view; playerView stays null if the layout has no
        // view with that id, and every later use of it then does nothing.
        inflate(context, LayoutIds.player, this)
        playerView = findViewById(IdRes.player)
    }

    // region AnalyticsEvents

    private fun sendErrorEvent(description: String) {
        // Error events carry the title, both durations and the description; like the other
        // senders, it returns quietly without a config or analytics service.
        val p = config
        if (p != null) {
            val analyticsService = p.analytics
            if (analyticsService != null) {
                val event = analyticsService.newEvent(AIMAnalyticEvent.Event.YOUTUBE_VIDEO_ERROR)
                event.values[YOUTUBE_VIDEO_TITLE] = videoTitle ?: ""
                event.values[YOUTUBE_VIDEO_LISTENING_DURATION] = "$listeningDuration"
                event.values[YOUTUBE_TOTAL_VIDEO_LISTENING_DURATION] = "$totalListeningDuration"
                event.values[ERROR_DESCRIPTION] = description
                analyticsService.sendAnalyticEvent(event)
            }
        }
    }

    private fun sendPauseEvent() {
        val p = config
        if (p != null) {
            val analyticsService = p.analytics
            if (analyticsService != null) {
                val event = analyticsService.newEvent(AIMAnalyticEvent.Event.YOUTUBE_VIDEO_PAUSE)
                event.values[YOUTUBE_VIDEO_TITLE] = videoTitle ?: ""
                event.values[YOUTUBE_VIDEO_LISTENING_DURATION] = "$listeningDuration"
                event.values[YOUTUBE_TOTAL_VIDEO_LISTENING_DURATION] = "$totalListeningDuration"
                analyticsService.sendAnalyticEvent(event)
            }
        }
    }

    private fun sendResumeEvent() {
        val p = config
        if (p != null) {
            val analyticsService = p.analytics
            if (analyticsService != null) {
                // Start and resume events carry only the title; pause, stop and error also carry
                // both durations, measured at the moment of sending.
                val event = analyticsService.newEvent(AIMAnalyticEvent.Event.YOUTUBE_VIDEO_RESUME)
                event.values[YOUTUBE_VIDEO_TITLE] = videoTitle ?: ""
                analyticsService.sendAnalyticEvent(event)
            }
        }
    }

    private fun sendStartEvent() {
        val p = config
        if (p != null) {
            val analyticsService = p.analytics
            if (analyticsService != null) {
                val event = analyticsService.newEvent(AIMAnalyticEvent.Event.YOUTUBE_VIDEO_START)
                event.values[YOUTUBE_VIDEO_TITLE] = videoTitle ?: ""
                analyticsService.sendAnalyticEvent(event)
            }
        }
    }

    private fun sendStopEvent() {
        val p = config
        if (p != null) {
            val analyticsService = p.analytics
            if (analyticsService != null) {
                val event = analyticsService.newEvent(AIMAnalyticEvent.Event.YOUTUBE_VIDEO_STOP)
                event.values[YOUTUBE_VIDEO_TITLE] = videoTitle ?: ""
                event.values[YOUTUBE_VIDEO_LISTENING_DURATION] = "$listeningDuration"
                event.values[YOUTUBE_TOTAL_VIDEO_LISTENING_DURATION] = "$totalListeningDuration"
                analyticsService.sendAnalyticEvent(event)
            }
        }
    }

    private val listeningDuration: String
        get() {
            // Whole seconds since listeningStartMs, truncated: started at 1,000,000 ms and read at
            // 1,004,999 ms gives 4999 ms, reported as "4".
            if (listeningStartMs == 0L) return "0"
            val elapsedMillis = System.currentTimeMillis() - listeningStartMs
            return "${elapsedMillis / 1000}"
        }

    private val totalListeningDuration: String
        get() {
            // Same arithmetic against the session start, which only ENDED resets, so time spent
            // paused is included in the total.
            if (totalListeningStartMs == 0L) return "0"
            val elapsedMillis = System.currentTimeMillis() - totalListeningStartMs
            return "${elapsedMillis / 1000}"
        }

    // endregion AnalyticsEvents

    // region YouTubePlayerListeners

    private val youTubePlayerListener: YouTubePlayerListener = object : YouTubePlayerListener {

        override fun onReady(youTubePlayer: YouTubePlayer) {
            // Stores the player so VideoPlayer calls reach it, then reports success to the
            // listener given to initialiseView.
            this@AIMYouTubePlayerView.youTubePlayer = youTubePlayer
            this@AIMYouTubePlayerView.playerInitListener?.onInitializationSuccess(false)
        }

        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
            when (state) {
                // Trace: PLAYING at 10 s sends start; PAUSED at 25 s sends pause with 15 s
                // listening and 15 s total; PLAYING at 40 s sends resume; ENDED at 70 s sends stop
                // with 30 s listening and 60 s total.
                PlayerState.PLAYING -> {
                    Logger.i(this, "onPlaying")
                    val systemTime = System.currentTimeMillis()
                    // The total timer starts only once per session, so the "total" duration covers
                    // the whole session since the first PLAYING.
                    if (totalListeningStartMs == 0L) totalListeningStartMs = systemTime
                    listeningStartMs = systemTime
                    playbackListener?.onPlaying()
                    // Resume is sent only after a pause; start only on the first play since the
                    // last end. The listening timer restarts on every PLAYING, including after buffering.
                    if (paused) sendResumeEvent()
                    else if (!playing) sendStartEvent()
                    playing = true
                }

                PlayerState.PAUSED -> {
                    Logger.i(this, "onPaused")
                    playbackListener?.onPaused()
                    // Only a pause that interrupts playing is reported; paused is set either way,
                    // so the next PLAYING sends resume instead of start.
                    if (playing) sendPauseEvent()
                    // Restarts the listening timer at the pause, so a stop or error sent while
                    // still paused measures from this moment.
                    listeningStartMs = System.currentTimeMillis()
                    playing = false
                    paused = true
                }

                PlayerState.ENDED -> {
                    Logger.i(this, "onEnded")
                    playbackListener?.onStopped()
                    // Sent even if playback never started, with durations read before the reset
                    // below.
                    sendStopEvent()
                    listeningStartMs = 0L
                    // Clearing the timers and flags makes the next PLAYING begin a new session
                    // with a start event.
                    totalListeningStartMs = 0L
                    paused = false
                    playing = false
                }

                PlayerState.BUFFERING -> {
                    Logger.i(this, "onBuffering")
                    // Timers and flags are left untouched, so buffering neither ends a stretch nor
                    // changes which event the next PLAYING sends.
                    playbackListener?.onBuffering(true)
                }

                else -> Unit
            }
        }

        override fun onPlaybackQualityChange(
            youTubePlayer: YouTubePlayer,
            playbackQuality: PlaybackQuality
        ) {
        }

        override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
            Logger.i(this, "onError : name ${error.name}")
            // The error goes to analytics first, then to the state listener with the enum ordinal
            // as its code.
            sendErrorEvent("onError : name ${error.name}")
            playerStateListener?.onError(error.ordinal, error.name)
        }

        override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
            // Seconds to milliseconds, rounded: 12.3456 s becomes 12346 ms.
            positionMs = (second * 1000f).roundToLong()
        }

        override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        }

        override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
        }

        override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate) {
        }

        override fun onApiChange(youTubePlayer: YouTubePlayer) {
        }

        override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
            // A reported video id is what makes the view visible, after which the state listener
            // learns the id.
            this@AIMYouTubePlayerView.visibility = VISIBLE
            playerStateListener?.onLoaded(videoId)
        }
    }

    fun getYouTubePlayerListener(): YouTubePlayerListener {
        // Returns the same instance initialisePlayer passes to the player view, so callbacks
        // routed through it update this view's state.
        return youTubePlayerListener
    }

    // endregion YouTubePlayerListener

    private fun setPlayerInitListener(listener: InitialisationListener?) {
        playerInitListener = listener
    }

    fun setPlayerStateListener(listener: VideoEventListener?) {
        playerStateListener = listener
    }

    fun setPlayerPlaybackEventListener(listener: PlaybackListener?) {
        playbackListener = listener
    }

    fun setPlayerFullScreenListener(listener: PlayerFullScreenListener?) {
        fullScreenListener = listener
    }

    // region VideoPlayer

    override fun cueVideo(id: String, title: String?) {
        Logger.i(this, "cueVideo $id")
        videoTitle = title
        // Cues from the start without playing; before onReady only the title is recorded.
        youTubePlayer?.cueVideo(id, 0f)
    }

    override fun dispose() {
        Logger.d(this, "dispose")
        // Clears config, title and position only; listeners, timers, flags and the player stay,
        // and releasePlayer is what releases the player view.
        config = null
        videoTitle = null
        positionMs = 0L
    }

    override fun getPositionMs(): Long = positionMs

    override fun initialisePlayer() {
        // The IFrame options enable on-screen controls and the fullscreen button; a repeated
        // initialize throws IllegalStateException, which is logged and ignored so the method can
        // be called again.
        try {
            playerView?.initialize(
                youTubePlayerListener,
                IFramePlayerOptions.Builder()
                    .controls(1)
                    .fullscreen(1)
                    .build()
            )
        } catch (e: IllegalStateException) {
            Logger.i(this, e, "Already initialised")
        }
        // Runs even when initialize threw, so the fullscreen listener is registered on every call.
        playerView?.addFullscreenListener(fullScreenEventListener)
    }

    override fun pause() {
        Logger.i(this, "pause")
        youTubePlayer?.pause()
    }

    override fun play() {
        Logger.i(this, "play")
        youTubePlayer?.play()
    }

    override fun releasePlayer() {
        Logger.d(this, "release player")
        playerView?.release()
    }

    override fun setFullScreen(enabled: Boolean) {
        Logger.i(this, "setFullScreen $enabled")
        // Only toggles when the requested state differs from the tracked one; the flag itself
        // changes later, when the enter or exit callback fires.
        if (fullScreen != enabled)
            youTubePlayer?.toggleFullscreen()
    }

    // endregion VideoPlayer

    // region initView

    fun initialiseView(
        config: PlayerConfig,
        playerInitialisationListener: InitialisationListener?
    ) {
        Logger.d(this, "initialiseView")
        // Config is read by every analytics sender and both fullscreen handlers, so events before
        // this call are not reported.
        this.config = config
        setPlayerInitListener(playerInitialisationListener)
        playerInitialisationListener?.acquire(this)
    }

    // endregion initView

    // region PlayerView

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playerView?.also {
            // The owner is looked up on attach, since the lookup walks up the view's parents; with
            // no owner found, the player view is not added as an observer.
            val lifecycleOwner = it.findViewTreeLifecycleOwner()
            lifecycleOwner?.lifecycle?.addObserver(it)
        }
    }

    // endregion PlayerView

    // region FullScreenEvents

    private val fullScreenEventListener = object : FullscreenListener {
        override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
            fullScreen = true
            // Without a config, or if the host activity has no view with the container id, only
            // the flag and listener are updated.
            config?.also { config ->
                val fullScreenContainer: ViewGroup? =
                    config.fullScreenContainerId.let { id -> getActivity()?.findViewById(id) }
                fullScreenContainer?.visibility = VISIBLE
                fullScreenContainer?.removeAllViews()
                fullScreenContainer?.addView(fullscreenView)
            }
            fullScreenListener?.onFullscreen(true)
        }

        override fun onExitFullscreen() {
            fullScreen = false
            config?.also { config ->
                val fullScreenContainer: ViewGroup? =
                    config.fullScreenContainerId.let { id -> getActivity()?.findViewById(id) }
                // Hidden and emptied on exit, reversing what onEnterFullscreen did.
                fullScreenContainer?.visibility = GONE
                fullScreenContainer?.removeAllViews()
            }
            fullScreenListener?.onFullscreen(false)
        }
    }

    fun getFullScreenListener(): FullscreenListener = fullScreenEventListener

    // endregion FullScreenEvents
}
