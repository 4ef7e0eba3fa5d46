/*
 * Drives a player's on-screen controls by mirroring one media service's playback state, pause and
 * seek ability, progress, buffer and time texts into LiveData that a view can observe. init must
 * run first: it stores the player and its progress poller, registers for player events and syncs
 * the initial service. Player events update the state, and entering PLAYING subscribes to the
 * poller. The poller's onProgressUpdated callbacks then refresh the time texts until STOPPED,
 * PAUSED or onCleared unsubscribes. A service that is not the player's current one shows only its
 * start position.
 */
package app.download2

import androidx.lifecycle.MutableLiveData

import app.viewmodel.ListenerViewModel

import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.mvvvm.view.AIMSeekBar.OnSeekChangeListener

import java.util.Calendar
import java.util.TimeZone

import kotlin.math.roundToInt

import player.core.MediaService
import player.core.PlayerEventListener
import player.core.ProgressListener
import player.core.ProgressPoller

open class PlayerControlsViewModel : ListenerViewModel(), PlayerEventListener, OnSeekChangeListener, ProgressListener {

    /**
     * This is a mutable copy of the list given to init. onPlaybackToggle uses it to start playback
     * at the service's index, and onCleared empties it.
     */
    var playlist: MutableList<MediaService>? = null
        private set

    private var currentService: MediaService? = null

    /**
     * Setting a non-null service re-syncs every control with that service's own player, whereas
     * setNewService only refreshes progress.
     */
    var service: MediaService?
        get() = currentService
        set(value) {
            currentService = value
            currentService?.apply { syncWithPlayer(this, this.player) }
        }

    protected var player: PlayerController? = null
        private set
    private var progressProvider: ProgressPoller? = null
    protected var liveTimeFormatter: TimeStringFormatter = DefaultTimeFormatter()
        private set
    protected var odTimeFormatter: TimeStringFormatter = DefaultTimeFormatter()
        private set

    /**
     * togglePlayback reads this to choose between pause or stop and play, so it must hold the last
     * state the player reported.
     */
    var playerState = MutableLiveData<AIMPlayerEvent.PlaybackState>()

    var canPause = MutableLiveData<Boolean>()
    var canSeek = MutableLiveData<Boolean>()

    var progress = MutableLiveData<Int>()
    var bufferProgress = MutableLiveData<Int>()

    var progressText = MutableLiveData<String>()
    var durationText = MutableLiveData<String>()

    /**
     * This is false during a seek-bar drag, so player updates do not move the thumb away from the
     * user's finger.
     */
    var seekBarUpdatesEnabled = true

    fun setCanPause(enabled: Boolean = false) {
        canPause.value = enabled
    }

    fun setCanSeek(enabled: Boolean = false) {
        canSeek.value = enabled
    }

    /**
     * The formatter parameters default to the current formatters, so leaving them out keeps the
     * earlier ones. The player is null until this runs, so toggling and seeking do nothing before
     * then.
     */
    fun init(service: MediaService?,
             playlist: List<MediaService>? = null,
             player: PlayerController,
             liveTimeStringFormatter: TimeStringFormatter = liveTimeFormatter,
             odTimeStringFormatter: TimeStringFormatter = odTimeFormatter) {
        this.currentService = service
        this.playlist = playlist?.toMutableList()
        this.player = player
        this.progressProvider = player.progressProvider

        this.liveTimeFormatter = liveTimeStringFormatter
        this.odTimeFormatter = odTimeStringFormatter

        player.addPlayerEventListener(this)

        if (service != null) {
            syncWithPlayer(service, player)
        }
    }

    /**
     * Playback state and the pause and seek flags are left as they are; only the times and the bar
     * are refreshed from the service's start position.
     */
    fun setNewService(service: MediaService?) {
        currentService = service
        if (service != null) {
            updateProgressForService(service, service.player)
        }
    }

    /**
     * The current service reads live values from the player. Any other service only shows where it
     * would start.
     */
    private fun syncWithPlayer(service: MediaService, player: PlayerController) {
        if (isCurrentService(service)) {
            setCanPause(player.currentSource?.canPause() ?: false)
            setCanSeek(player.currentSource?.canSeek() ?: false)
            updateProgressText(player.positionMs, player.durationMs)
            updatePlayerState(player.playbackState)
            updateProgress(player.progress)
            updateBufferProgress(player.bufferProgress)
        } else {
            updateProgressForService(service, player)
        }
    }

    /**
     * For example, a start of 30000 ms in a 120000 ms service gives 25. A negative start gives 0,
     * and 0/0 gives NaN, so the bar is left unchanged. A null duration is treated as -1.
     */
    private fun updateProgressForService(service: MediaService, player: PlayerController) {
        val duration = (service.duration ?: -1L)
        val startPosition = player.getStartPositionForService(service)

        updateProgressText(startPosition, duration)

        val progress = when {
            startPosition < 0 -> 0f
            else -> (startPosition / duration.toFloat()) * 100F
        }
        if (!progress.isNaN()) updateProgress(progress.roundToInt())
    }

    /**
     * A service counts as current when its own player reports it as that player's current service.
     */
    open fun isCurrentService(service: MediaService?): Boolean {
        return if (service != null) {
            service.player.currentService == service
        } else {
            false
        }
    }

    /**
     * The event listener and the progress callback are removed so the player no longer calls back
     * into this cleared model.
     */
    override fun onCleared() {
        super.onCleared()
        player?.removePlayerEventListener(this)
        stopProgressCallback()

        player = null

        playlist?.clear()
    }

    /**
     * If the service is not current or has failed, its failed flag is reset and the playlist plays
     * from the service's index. A service missing from the playlist starts nothing. service.play()
     * runs only when there is no playlist.
     */
    open fun onPlaybackToggle() {
        if (isCurrentService(this.service) && service?.hasFailed() != true) {
            togglePlayback()
            return
        }

        service?.setAllSourcesFailedSate(false)
        playlist?.let {
            val startIndex = it.indexOf(service)
            if (startIndex >= 0){
                player?.play(it, startIndex)
            }
        } ?: service?.play()
    }

    /**
     * While playing or buffering, a source that cannot pause is stopped instead. Other states do
     * nothing.
     */
    protected fun togglePlayback() {
        if (playerState.value == AIMPlayerEvent.PlaybackState.PLAYING
                || playerState.value == AIMPlayerEvent.PlaybackState.BUFFERING) {
            val canPause = player?.currentSource?.canPause() ?: false

            if (canPause) player?.pause()
            else player?.stop()
        } else if (playerState.value == AIMPlayerEvent.PlaybackState.STOPPED
                || playerState.value == AIMPlayerEvent.PlaybackState.PAUSED) {
            player?.play()
        }
    }

    override fun onProgressUpdated(startTimeMS: Long, positionMS: Long, durationMS: Long, bufferProgress: Int) {
        val currentSourceType = player?.currentSource?.sourceType
        // IP sources with a known start time show a clock time, and all other sources show elapsed
        // and remaining time.
        if (currentSourceType == SourceType.IP && startTimeMS != -1L) {
            updateLiveTime(startTimeMS, positionMS)
        } else {
            // Shows the position as the elapsed time and the time left until the duration.
            updateProgressText(positionMS, durationMS)
        }
    }

    /**
     * For example, a local time of 14:05:09 becomes 50709000 ms. Because clear() resets the date
     * fields, only the time of day reaches the formatter.
     */
    private fun updateLiveTime(startTimeMS: Long, positionMS: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startTimeMS + positionMS

        // Keep only the local time of day, stored as a UTC time
        val utcTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utcTime.clear()
        utcTime[Calendar.HOUR_OF_DAY] = calendar[Calendar.HOUR_OF_DAY]
        utcTime[Calendar.MINUTE] = calendar[Calendar.MINUTE]
        utcTime[Calendar.SECOND] = calendar[Calendar.SECOND]

        progressText.value = liveTimeFormatter.generateTimeStr(utcTime.timeInMillis)
        durationText.value = "-"
    }

    /**
     * For example, a position of 30000 ms and a duration of 120000 ms give "-" followed by the
     * formatted 90000 ms. A negative duration shows only "-".
     */
    private fun updateProgressText(currentTimeMS: Long, durationMS: Long) {
        progressText.value = odTimeFormatter.generateTimeStr(currentTimeMS)
        durationText.value = if (durationMS >= 0) {
            "-" + odTimeFormatter.generateTimeStr((currentTimeMS - durationMS) * -1)
        } else {
            "-"
        }
    }

    /**
     * Only PLAYING subscribes to the poller. BUFFERING and any other state leave the subscription
     * as it is.
     */
    private fun updatePlayerState(playerState: AIMPlayerEvent.PlaybackState) {
        this.playerState.value = playerState

        if (playerState == AIMPlayerEvent.PlaybackState.PLAYING) {
            startProgressCallback()
        } else if (playerState == AIMPlayerEvent.PlaybackState.STOPPED || playerState == AIMPlayerEvent.PlaybackState.PAUSED) {
            stopProgressCallback()
        }
    }

    private fun updateProgress(progress: Int) {
        if (!seekBarUpdatesEnabled) {
            return
        }

        this.progress.value = progress
    }

    private fun updateBufferProgress(progress: Int) {
        if (!seekBarUpdatesEnabled) {
            return
        }

        this.bufferProgress.value = progress
    }

    override fun onUserStartChangedSeekProgress() {
        seekBarUpdatesEnabled = false
    }

    override fun onUserChangedSeekProgress(progress: Int) {
        // Progress is a percentage of the duration. For example, 25 of 200000 ms seeks to 50000
        // ms.
        val timePos: Long = ((player?.durationMs ?: -1L) / 100f * progress).toLong()
        player?.seekTo(timePos)

        // This is set directly because updateProgress would drop it while the flag is still false.
        this.progress.value = progress

        seekBarUpdatesEnabled = true
    }

    /**
     * The PROGRESS event carries its values in the "progress" and "buffer_progress" keys of its
     * data bundle; a missing bundle or key counts as 0.
     */
    override fun playerEventReceived(evt: AIMPlayerEvent) {
        if (evt.event === AIMPlayerEvent.PlayerEvent.PLAYBACK
                || evt.event === AIMPlayerEvent.PlayerEvent.PRE_ROLL_LOADING) {
            if (isCurrentService(service)) {
                setCanPause(player?.currentSource?.canPause() ?: false)
                setCanSeek(player?.currentSource?.canSeek() ?: false)
                updatePlayerState(evt.playbackState)
            } else {
                // A non-current service is shown as stopped and unpausable. canSeek keeps its
                // previous value.
                setCanPause(false)
                updatePlayerState(AIMPlayerEvent.PlaybackState.STOPPED)
            }
        } else if (evt.event === AIMPlayerEvent.PlayerEvent.PROGRESS) {
            if (isCurrentService(service)) {
                updateProgress(evt.data?.getInt("progress", 0) ?: 0)
                updateBufferProgress(evt.data?.getInt("buffer_progress", 0) ?: 0)
            }
        } else if (evt.event === AIMPlayerEvent.PlayerEvent.COMPLETE) {
            if (isCurrentService(service)) {
                // On completion, the bar and the buffer are filled to 100.
                updateProgress(100)
                updateBufferProgress(100)
            }
        }
    }

    /**
     * The same instance is passed to add and to remove, so the two calls pair up.
     */
    private fun startProgressCallback() {
        progressProvider?.addProgressCallback(this@PlayerControlsViewModel)
    }

    private fun stopProgressCallback() {
        progressProvider?.removeProgressCallback(this@PlayerControlsViewModel)
    }

}
