/*
 * Connects one ad video view, chosen by the videoViewId in the tracker data, to the ad session
 * from CylalixTracker. It listens to VideoManager from construction onward and registers the
 * view's surface or texture view, plus its friendly obstructions, with adSession. It also forwards
 * player state changes and click-throughs for that view. State changes are handled in coroutines
 * on coroutineScope; states that arrive before the session starts wait in pendingPlayerStates and
 * are replayed after startTracking() in onStartTracking. A state reaches mediaEvents only when it
 * differs from currentVideoState, which then takes the new value.
 */
package cylalix.video

import ad.video.AdVideoView
import com.ad.core.video.AdVideoFriendlyObstruction as FriendlyObstruction
import ad.video.VideoManager
import android.view.View
import com.ad.core.video.AdVideoFriendlyObstructionPurpose
import com.obleno.common.video.AdVideoState
import com.obleno.cylalix.model.CreativeType
import com.obleno.cylalix.model.ObstructionReason as FriendlyObstructionPurpose
import com.obleno.cylalix.model.ImpressionType
import com.obleno.cylalix.interaction.InteractionType
import com.obleno.cylalix.interaction.PlayerState
import kotlinx.coroutines.launch
import logging.DefaultLogger
import ixmelio.AdEventsFactory
import ixmelio.AdSessionFactory
import ixmelio.CylalixTracker
import ixmelio.CylalixTrackerData as VideoData
import ixmelio.VideoEventsFactory
import com.obleno.cylalix.adsession.VerificationScriptResource

/**
 * CYLALIX tracker for a video ad that follows one video view, chosen by videoViewId, through
 * callbacks from VideoManager.
 */
internal class CylalixVideoTracker(
    verificationScriptResources: List<VerificationScriptResource>,
    sessionFactory: AdSessionFactory,
    adEventsFactory: AdEventsFactory,
    mediaEventsFactory: VideoEventsFactory,
    cylalixTrackerData: VideoData
) : CylalixTracker(
    sessionFactory,
    adEventsFactory,
    mediaEventsFactory,
    verificationScriptResources,
    cylalixTrackerData,
    CreativeType.VIDEO,
    ImpressionType.BEGIN_TO_RENDER
), VideoManager.VideoListener {
    /**
     * When this is null, no callback ever matches, because an Int never equals null, and init
     * looks up no view.
     */
    private val videoViewId: Int? = cylalixTrackerData.videoViewId
    /**
     * Local copy of the obstructions handed to adSession; used to skip duplicate registrations and
     * to ignore removals of unknown entries.
     */
    internal val friendlyObstructions = ArrayList<FriendlyObstruction>()
    private var videoView: AdVideoView? = null
    /**
     * Set once a surface or texture view has been registered, so onSetSurface registers the view
     * only the first time.
     */
    private var videoViewRegistered: Boolean = false
    /**
     * Starts as the view's state at construction, so a first change to that same state is not
     * reported.
     */
    internal var currentVideoState: AdVideoState? = null
    /**
     * Holds states received while notStarted() is true; onStartTracking drains it after
     * startTracking().
     */
    private val pendingPlayerStates = ArrayList<PlayerState>()

    /**
     * The listener is added before the lookup; if the view is not known yet, videoView stays null
     * until onVideoViewChanged supplies it.
     */
    init {
        VideoManager.addListener(this)
        videoView = videoViewId?.let { viewId -> VideoManager.getVideoView(viewId) }
        currentVideoState = videoView?.state
    }

    override fun onVideoStateChanged(viewId: Int, newState: AdVideoState) {
        if (viewId == videoViewId) {
            onPlayerStateChange(generatePlayerStateFromAdViewState(newState))
        }
    }

    override fun onVideoViewChanged(viewId: Int, newVideoView: AdVideoView?) {
        // Acts only when the view instance changes; a null view just drops the reference, and
        // videoViewRegistered is left unchanged, so a later onSetSurface for the new view can
        // still register it.
        if (viewId == videoViewId && newVideoView != this@CylalixVideoTracker.videoView) {
            this@CylalixVideoTracker.videoView = newVideoView
            newVideoView?.let {
                registerVideoView(it)
            }
        }
    }

    override fun onSetSurface(view: View, adVideoView: AdVideoView) {
        // Only the tracked view's surface counts, and only while no view has been registered yet.
        if (!videoViewRegistered && adVideoView == videoView) {
            adSession?.registerAdView(view)
            addFriendlyObstructions(adVideoView)
            videoViewRegistered = true
        }
    }

    override fun onRegisterFriendlyObstruction(
        viewId: Int,
        friendlyObstruction: FriendlyObstruction
    ) {
        // Duplicates are ignored; a duplicate is any entry already in friendlyObstructions by
        // equality.
        if (viewId == videoViewId && !isFriendlyObstructionRegistered(friendlyObstruction)) {
            friendlyObstructions += friendlyObstruction
            adSession?.addFriendlyObstruction(
                friendlyObstruction.view,
                generateFriendlyObstructionPurpose(friendlyObstruction.purpose),
                friendlyObstruction.detailedReason
            )
        }
    }

    override fun onUnregisterAllFriendlyObstruction(viewId: Int) {
        if (viewId == videoViewId) {
            removeAllFriendlyObstructions()
        }
    }

    override fun onUnregisterFriendlyObstruction(
        viewId: Int,
        friendlyObstruction: FriendlyObstruction
    ) {
        if (viewId == videoViewId) {
            // Obstructions that were never registered are ignored inside
            // removeFriendlyObstruction.
            removeFriendlyObstruction(friendlyObstruction)
        }
    }

    override fun onVideoClickThrough(viewId: Int) {
        if (viewId == videoViewId) {
            onUserInteraction(InteractionType.CLICK)
        }
    }

    /**
     * Unregisters from VideoManager and drops the view reference; obstructions are left as they are.
     */
    override fun onLifecycleDestroy() {
        // friendlyObstructions and pendingPlayerStates are kept as they are.
        VideoManager.removeListener(this)
        videoView = null
    }

    /**
     * Returns true at once; registration and the session start happen later inside the coroutine.
     */
    override fun onStartTracking(): Boolean {
        coroutineScope.launch {
            videoView?.let {
                // False when the view has neither a surface view nor a texture view, so
                // onSetSurface can still register it later.
                videoViewRegistered = registerVideoView(it)
            }
            // The session starts once its view is registered; player states that came earlier follow.
            startTracking()
            pendingPlayerStates.forEach { processPlayerState(it) }
            pendingPlayerStates.clear()
        }
        return true
    }

    /**
     * Obstructions are added even when no view gets registered; a surface view takes precedence
     * over a texture view, and the return value tells whether either was registered.
     */
    internal fun registerVideoView(videoView: AdVideoView): Boolean {
        addFriendlyObstructions(videoView)
        videoView.surfaceView?.let {
            adSession?.registerAdView(it)
            return true
        }
        videoView.textureView?.let {
            adSession?.registerAdView(it)
            return true
        }
        return false
    }

    /**
     * One-to-one mapping; only MEDIA_CONTROLS changes name, becoming VIDEO_CONTROLS.
     */
    internal fun generateFriendlyObstructionPurpose(obstructionPurpose: AdVideoFriendlyObstructionPurpose) =
        when (obstructionPurpose) {
            AdVideoFriendlyObstructionPurpose.CLOSE_AD -> FriendlyObstructionPurpose.CLOSE_AD
            AdVideoFriendlyObstructionPurpose.MEDIA_CONTROLS -> FriendlyObstructionPurpose.VIDEO_CONTROLS
            AdVideoFriendlyObstructionPurpose.NOT_VISIBLE -> FriendlyObstructionPurpose.NOT_VISIBLE
            AdVideoFriendlyObstructionPurpose.OTHER -> FriendlyObstructionPurpose.OTHER
        }

    internal fun generatePlayerStateFromAdViewState(adVideoState: AdVideoState) =
        when (adVideoState) {
            AdVideoState.COLLAPSED -> PlayerState.COLLAPSED
            AdVideoState.EXPANDED -> PlayerState.EXPANDED
            AdVideoState.FULLSCREEN -> PlayerState.FULLSCREEN
            AdVideoState.MINIMIZED -> PlayerState.MINIMIZED
            AdVideoState.NORMAL -> PlayerState.NORMAL
        }

    /**
     * Inverse of generatePlayerStateFromAdViewState, so a round trip returns the starting value.
     */
    internal fun generateAdVideoStateFromPlayerState(playerState: PlayerState) =
        when (playerState) {
            PlayerState.COLLAPSED -> AdVideoState.COLLAPSED
            PlayerState.EXPANDED -> AdVideoState.EXPANDED
            PlayerState.FULLSCREEN -> AdVideoState.FULLSCREEN
            PlayerState.MINIMIZED -> AdVideoState.MINIMIZED
            PlayerState.NORMAL -> AdVideoState.NORMAL
        }

    /**
     * Three outcomes: queue the state while the session has not started, report it while active,
     * or drop it once the session is finished.
     */
    private fun processPlayerState(playerState: PlayerState) {
        if (notStarted()) {
            DefaultLogger.i(
                "CylalixTracker",
                "processPlayerState(): Adding pending state $playerState since ad Session is NOT started yet"
            )
            pendingPlayerStates.add(playerState)
            return
        }

        if (isSessionActive) {
            // A null currentVideoState never equals a state, so the first state is always
            // reported; for example, NORMAL followed by NORMAL sends nothing the second time.
            val currentPlayerState = currentVideoState?.let { generatePlayerStateFromAdViewState(it) }
            if (currentPlayerState != playerState) {
                DefaultLogger.i(
                    "CylalixTracker",
                    "processPlayerState(): Calling videoEvents.playerStateChange for $playerState (during active session)"
                )
                mediaEvents?.playerStateChange(playerState)
                currentVideoState = generateAdVideoStateFromPlayerState(playerState)
            }
        } else {
            DefaultLogger.d("CylalixTracker", "Dropping PlayerState: $playerState as the ad session is finished")
        }
    }

    internal fun removeAllFriendlyObstructions() {
        friendlyObstructions.clear()
        adSession?.removeAllFriendlyObstructions()
    }

    /**
     * The session is told to remove the obstruction only if the local list holds it.
     */
    internal fun removeFriendlyObstruction(friendlyObstruction: FriendlyObstruction) {
        if (friendlyObstructions.contains(friendlyObstruction)) {
            friendlyObstructions.remove(friendlyObstruction)
            adSession?.removeFriendlyObstruction(friendlyObstruction.view)
        }
    }

    internal fun isFriendlyObstructionRegistered(friendlyObstruction: FriendlyObstruction) =
        friendlyObstructions.contains(friendlyObstruction)

    /**
     * addAll does not skip duplicates, and every entry in the list, including earlier ones, is
     * passed to adSession again.
     */
    internal fun addFriendlyObstructions(view: AdVideoView) {
        friendlyObstructions.addAll(view.getFriendlyObstructionList())
        friendlyObstructions.forEach {
            adSession?.addFriendlyObstruction(
                it.view,
                generateFriendlyObstructionPurpose(it.purpose),
                it.detailedReason
            )
        }
    }

    /**
     * Returns at once; the state is handled in a coroutine on coroutineScope.
     */
    fun onPlayerStateChange(playerState: PlayerState) {
        coroutineScope.launch {
            processPlayerState(
                playerState
            )
        }
    }
}
