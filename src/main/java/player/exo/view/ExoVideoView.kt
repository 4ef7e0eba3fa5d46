/*
 * Embeds an ExoPlayer PlayerView in a custom player view: playback calls and state queries are
 * forwarded to a PlayerHelper, which reports back through init and release callbacks so the inner
 * PlayerView gains or drops the ExoPlayer. After init(lifecycleManager) registers the view,
 * lifecycle changes of the captured activity tear the player down (saving its position) and
 * rebuild it with the last bearer, source and service. A pause of the captured fragment pauses
 * playback unless the PiP button was pressed first. Close and PiP buttons are bound on attach and
 * follow the controller's visibility when enabled, and clearDown undoes the registrations.
 */
package player.exo.view

import android.app.Activity
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.os.Build
import android.os.Process
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.dpToPx
import app.image3.getActivity
import app.input.keys.KeyEventDispatcher
import app.input.keys.KeyEventListenerAdapter
import app.lifecycle2.ActivityLifecycleCallback
import app.lifecycle2.AppLifecycleManager
import logging.Logger
import app.player.PlayerView2
import app.video.LayoutIds
import app.video.ViewAttrs
import app.video.ViewIds
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.renvolia.framework.base.core.lifecycle.AIMActivityLifecycleState
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.player.exo.common.PlayerHelper
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener
import player.core.UrlStream
import player.exo.res.ExoResIds

class ExoVideoView : PlayerView2, ActivityLifecycleCallback, PlayerHelper.PlayerInitListener, PlayerEventListener {

    /**
     * Stored with source and service by init and play so a lifecycle restore can re-create the
     * same stream.
     */
    override var bearer: UrlStream? = null
    private var lifecycleManager: AppLifecycleManager? = null
    private var playerView: PlayerView? = null
    /**
     * Captured once in init(lifecycleManager); only lifecycle callbacks for this exact activity
     * instance are acted on.
     */
    private var currentActivity: Activity? = null
    private var currentFragment: Fragment? = null
    private var source: MediaSource? = null
    private var service: MediaService? = null
    private var exitButtonEnabled = false
    private var pipButtonEnabled = false
    /**
     * Set by the PiP button and cleared on any fragment resume; while true, a fragment pause does
     * not pause playback.
     */
    private var pipEntered = false
    /**
     * Used only on API 26 and up; when null, the PiP button falls back to the parameterless
     * enterPictureInPictureMode.
     */
    private var pipParams: PictureInPictureParams? = null
    /**
     * Holds -1 until the first teardown stores the live position, so a restore before any teardown
     * passes -1 to playerHelper.init.
     */
    private var savedPositionMs = -1L

    /**
     * Helper that owns the ExoPlayer; playback calls of this view are delegated to it.
     */
    val playerHelper = PlayerHelper()

    /**
     * Assigned in initView, which every constructor calls, so clearDown can always unregister it.
     */
    private lateinit var dpadListener: KeyEventListenerAdapter

    constructor(context: Context) : super(context) {
        initView(false)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The overscan flag is read before recycle(), because the TypedArray must not be used
        // after it is recycled.
        context.obtainStyledAttributes(
            attrs,
            ViewAttrs.AIMExoVideoView, 0, 0
        ).apply {
            val overscanAdjust = readOverscanAdjust(this, attrs)
            recycle()
            initView(overscanAdjust)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        context.obtainStyledAttributes(
            attrs,
            ViewAttrs.AIMExoVideoView, 0, 0
        ).apply {
            val overscanAdjust = readOverscanAdjust(this, attrs)
            recycle()
            initView(overscanAdjust)
        }
    }

    override fun play() {
        playerHelper.play()
    }

    override fun pause() {
        playerHelper.pause()
    }

    override fun stop() {
        playerHelper.stop()
    }

    override val isHandlingAudioFocus: Boolean get() = playerHelper.isHandlingAudioFocus()

    override fun setMute(mute: Boolean) {
        playerHelper.setMute(mute)
    }

    override val volume: Float get() = playerHelper.getVolume()

    override val playbackState: AIMPlayerEvent.PlaybackState
        get() = playerHelper.getPlaybackState()

    override val bufferProgress: Int get() = playerHelper.getBufferProgress()

    override val durationMs: Long get() = playerHelper.getDurationMs()

    override val positionMs: Long get() = playerHelper.getPositionMs()

    override val startTimeMs: Long get() = playerHelper.getWindowStartTime()

    override fun seekTo(positionMs: Long) {
        playerHelper.seekTo(positionMs)
    }

    override var playbackSpeed: Float
        get() = playerHelper.getPlaybackSpeed()
        set(speed) {
            playerHelper.setPlaybackSpeed(speed)
        }

    override fun addPlayerEventListener(listener: PlayerEventListener) {
        playerHelper.addPlayerEventListener(listener)
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
        playerHelper.removePlayerEventListener(listener)
    }

    override val audioSessionId: Int?
        get() = playerHelper.getAudioSessionId()

    override val isHandlingRetries: Boolean
        get() = playerHelper.isHandlingRetries()

    override val bufferedPositionMs: Long get() = playerHelper.getBufferedPositionMs()

    override val bufferedDurationMs: Long get() = playerHelper.getBufferedDurationMs()

    /**
     * Sets margins of 48 (left and right) and 27 (bottom) via dpToPx on the controller; it does
     * nothing if the layout has no exo_controller or its params are not margin params.
     */
    override fun adjustForOverscan() {
        val control = findViewById<PlayerControlView?>(ExoResIds.exo_controller) ?: return
        (control.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            leftMargin = 48.dpToPx
            rightMargin = 48.dpToPx
            bottomMargin = 27.dpToPx
        }
        // Reassigning the same params makes the view apply the changed margins, since mutating the
        // object in place does not trigger a new layout.
        control.layoutParams = control.layoutParams
    }

    override fun hideController() {
        playerView?.hideController()
    }

    override fun showController() {
        playerView?.showController()
    }

    /**
     * ExoPlayer initialization listener
     */

    override fun onPlayerInitialised(exoPlayer: ExoPlayer) {
        // The controller is shown as soon as a player exists because controllerAutoShow is
        // switched off in initView.
        playerView?.player = exoPlayer
        playerView?.showController()
    }

    override fun onPlayerReleased() {
        playerView?.player = null
    }

    /**
     * Activity lifecycle
     */

    override fun init(lifecycleManager: AppLifecycleManager) {
        // Both callbacks are removed again in clearDown; the activity and fragment are captured
        // once here and not refreshed later.
        lifecycleManager.addActivityLifeCycleCallback(this)
        lifecycleManager.addFragmentLifeCycleCallback(this)
        this.lifecycleManager = lifecycleManager
        currentActivity = lifecycleManager.currentActivity
        currentFragment = lifecycleManager.currentFragment
    }

    /**
     * The four activity callbacks ignore the passed state and read the manager's current state
     * instead, so every event funnels into handleLifecycleState.
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity == currentActivity) dispatchCurrentLifecycleState()
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity == currentActivity) dispatchCurrentLifecycleState()
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity == currentActivity) dispatchCurrentLifecycleState()
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity == currentActivity) dispatchCurrentLifecycleState()
    }

    /**
     * Resets the PiP flag for any fragment, not only the captured one.
     */
    override fun onFragmentResumed(fragment: Fragment) {
        pipEntered = false
    }

    /**
     * Pausing here is skipped while PiP is active, so video keeps playing in the PiP window.
     */
    override fun onFragmentPaused(fragment: Fragment) {
        if (fragment == currentFragment && !pipEntered) {
            pause()
        }
    }

    private fun dispatchCurrentLifecycleState() {
        // Returns quietly before init(lifecycleManager) has run or while the manager reports no
        // state.
        val lifecycleState = lifecycleManager?.currentActivityLifecycleState ?: return
        handleLifecycleState(lifecycleState)
    }

    private fun handleLifecycleState(state: AIMActivityLifecycleState) {
        Logger.d(this, "handleActivityLifecycleState $state")

        // Local copies let the null checks smart-cast, since the properties are mutable.
        val b = bearer
        val s = source
        val ss = service

        // Below API 24 the player is released on pause and rebuilt on resume; from API 24 a paused
        // activity can still be visible in multi-window or PiP, so teardown waits for stop and
        // rebuild for start.
        if (Util.SDK_INT < Build.VERSION_CODES.N) {
            if (state == AIMActivityLifecycleState.ON_PAUSE) {
                Logger.i(this, "cleanUpPlayer()")
                // The position is read before pause and release, while the player still exists;
                // reading it afterwards would lose it.
                savedPositionMs = positionMs
                pause()
                releasePlayer()
            } else if (state == AIMActivityLifecycleState.ON_RESUME) {
                Logger.i(this, "initPlayer()")
                // The player is always re-created, but media is reloaded only if init or play
                // stored all three of bearer, source and service.
                playerHelper.initPlayer()
                if (b != null && s != null && ss != null) {
                    playerHelper.init(b, s, ss, savedPositionMs)
                }
            }
        } else {
            if (state == AIMActivityLifecycleState.ON_STOP) {
                Logger.i(this, "cleanUpPlayer()")
                savedPositionMs = positionMs
                pause()
                releasePlayer()
            } else if (state == AIMActivityLifecycleState.ON_START) {
                Logger.i(this, "initPlayer()")
                playerHelper.initPlayer()
                if (b != null && s != null && ss != null) {
                    playerHelper.init(b, s, ss, savedPositionMs)
                }
            }
        }
    }

    private fun releasePlayer() {
        playerHelper.cleanUpPlayer()
    }

    /**
     * Shows the controller when playback completes, since it would not appear on its own with
     * auto-show off.
     */
    override fun playerEventReceived(evt: AIMPlayerEvent) {
        when (evt.event) {
            AIMPlayerEvent.PlayerEvent.COMPLETE -> {
                playerView?.showController()
            }

            else -> {}
        }
    }

    /**
     * Reverses init(lifecycleManager) and initView: drops callbacks, cleans up the helper and
     * removes the global D-pad listener.
     */
    override fun clearDown() {
        currentActivity = null
        currentFragment = null
        lifecycleManager?.removeActivityLifeCycleCallback(this)
        lifecycleManager?.removeFragmentLifeCycleCallback(this)
        playerHelper.cleanUp()
        KeyEventDispatcher.removeKeyEventListener(dpadListener)

        pipEntered = false
    }

    /**
     * Unlike play below, this passes no fifth argument to playerHelper.init.
     */
    override fun init(bearer: UrlStream, source: MediaSource, service: MediaService, startPositionMs: Long) {
        this.bearer = bearer
        this.source = source
        this.service = service
        playerHelper.init(bearer, source, service, startPositionMs)
    }

    fun enableExitButton(enable: Boolean) {
        exitButtonEnabled = enable
    }

    fun enablePipButton(enable: Boolean) {
        pipButtonEnabled = enable
    }

    private fun readOverscanAdjust(array: TypedArray, attrs: AttributeSet): Boolean {
        return array.getBoolean(
            ViewAttrs.AIMExoVideoView_exo_vv_overscan_adjust, false
        )
    }

    /**
     * Play chosen media item
     */
    override fun play(bearer: UrlStream, source: MediaSource, service: MediaService, startPositionMs: Long) {
        // Same as init except playerHelper.init receives true as an extra argument.
        this.bearer = bearer
        this.source = source
        this.service = service
        playerHelper.init(bearer, source, service, startPositionMs, true)
    }

    private fun initView(overscanAdjust: Boolean) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(LayoutIds.exo_video_view, this)
        playerView = findViewById(ViewIds.video_view)
        // The controller auto-hides after 10000 ms, i.e. 10 seconds.
        playerView?.controllerShowTimeoutMs = 10000
        playerView?.controllerHideOnTouch = true
        playerView?.controllerAutoShow = false
        // Every controller show or hide is mirrored onto the close and PiP buttons through
        // setControlsVisibility.
        playerView?.setControllerVisibilityListener(
            PlayerControlView.VisibilityListener { visibility ->
                setControlsVisibility(
                    this@ExoVideoView,
                    visibility
                )
            })

        // D-pad up brings back a hidden controller; it is ignored while the controller is already
        // showing.
        dpadListener = object : KeyEventListenerAdapter() {
            override fun onDPadUp() {
                if (playerView?.isControllerVisible == false) {
                    playerView?.showController()
                }
            }
        }

        // Registered with a global dispatcher, so it stays active until clearDown removes it.
        KeyEventDispatcher.addKeyEventListener(dpadListener)
        playerHelper.addInitListener(this)
        playerHelper.addPlayerEventListener(this)
        // Runs after inflation because adjustForOverscan looks up the controller inside the
        // inflated layout.
        if (overscanAdjust) adjustForOverscan()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Click handlers are bound only when getActivity finds an activity; otherwise the buttons
        // stay without listeners.
        this.getActivity()?.let { activity ->
            findViewById<View>(ViewIds.exo_close)?.setOnClickListener {
                onCloseClicked(this, activity, it)
            }
            findViewById<View>(ViewIds.exo_pip)?.setOnClickListener { onPipClicked(this, it, it) }
        }
    }

    companion object {
        private fun onCloseClicked(exoVideoView: ExoVideoView, activity: Activity, v: View) {
            activity.finish()
        }

        private fun onPipClicked(exoVideoView: ExoVideoView, pipView: View, v: View) {
            val api = Build.VERSION.SDK_INT
            val params = exoVideoView.pipParams
            // API 26 and up with params set applies and enters with those params; API 24 and 25,
            // or no params, use the parameterless call; below 24 nothing is entered.
            if (api >= Build.VERSION_CODES.O && params != null) {
                pipView.getActivity()?.setPictureInPictureParams(params)
                pipView.getActivity()?.enterPictureInPictureMode(params)
            } else if (api >= Build.VERSION_CODES.N) {
                pipView.getActivity()?.enterPictureInPictureMode()
            }
            // The flag is set in every case, including below API 24, so the next fragment pause
            // skips pausing until a fragment resumes.
            exoVideoView.pipEntered = true
        }

        /**
         * A button whose feature is disabled or unavailable keeps its laid-out visibility rather
         * than following the controller.
         */
        private fun setControlsVisibility(exoVideoView: ExoVideoView, visibility: Int) {
            if (exoVideoView.exitButtonEnabled) {
                exoVideoView.findViewById<View?>(ViewIds.exo_close)?.visibility = visibility
            }
            if (exoVideoView.isPipAvailable()) {
                exoVideoView.findViewById<View?>(ViewIds.exo_pip)?.visibility = visibility
            }
        }
    }

    private fun isPipPermissionGranted(): Boolean {
        val activity = getActivity() ?: return false

        val ops = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // API 29 and up uses unsafeCheckOpNoThrow, replacing the deprecated checkOpNoThrow used on
        // older releases.
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ops.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(),
                activity.packageName
            )
        } else {
            @Suppress("DEPRECATION")
            ops.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(),
                activity.packageName
            )
        }
        // Only MODE_ALLOWED counts; modes such as MODE_DEFAULT or MODE_IGNORED return false.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    private fun isPipAvailable(): Boolean {
        val api = Build.VERSION.SDK_INT
        if (api < Build.VERSION_CODES.N) return false

        val activity = getActivity()
        val pm = activity?.packageManager
        val systemPip = activity != null &&
            pm?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) == true

        // The app-op check runs only from API 28; for example, on API 27 with the feature present
        // and the button enabled, this returns true without consulting AppOpsManager.
        val pipPermissionOk = api < Build.VERSION_CODES.P || isPipPermissionGranted()

        return pipButtonEnabled && systemPip && pipPermissionOk
    }

    fun setPipParams(params: PictureInPictureParams?) {
        pipParams = params
    }
}
