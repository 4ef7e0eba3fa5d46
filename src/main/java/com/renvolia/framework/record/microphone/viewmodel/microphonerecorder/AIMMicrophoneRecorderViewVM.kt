/*
 * Coordinates recording from the microphone with playback of the recorded file, exposing progress,
 * availability and state as LiveData for a bound view. init must run first: it registers this
 * object as a listener on the recorder and on the optional player, and onCleared removes both
 * registrations. Recorder events update the current request and hand the finished file to
 * recordedItem. Player events that concern that item start or stop a local ticker, which estimates
 * playback progress from the recording's duration.
 */
package com.renvolia.framework.record.microphone.viewmodel.microphonerecorder

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.download2.PlayerControlsViewModel
import app.microphone.MicrophoneRecordListener
import app.microphone.MicrophoneRecordingController
import app.microphone.MicrophoneRecordingRequest
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.record.microphone.AIMMicrophoneRecordEvent
import com.renvolia.framework.record.microphone.Recorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import logging.w
import player.core.PlayerEventListener

class AIMMicrophoneRecorderViewVM : ViewHolderViewModel<AIMMicrophoneRecorderViewVM.RecorderView>(), MicrophoneRecordListener, PlayerEventListener {

    /**
     * The bound view supplies the MicrophoneRecordingRequest that startRecording passes to the
     * recorder.
     */
    interface RecorderView : ViewHolderViewModel.ViewBinder {
        val recordMicrophoneRequest: MicrophoneRecordingRequest?
        override fun bindData(viewModel: ViewModel)

        // Optional hook; does nothing unless the view overrides it
        fun bindData(vm: AIMMicrophoneRecorderViewVM) {
        }
    }

    private var playerController: PlayerController? = null
    private var recorder: MicrophoneRecordingController? = null
    private var tickerChannel: ReceiveChannel<Unit>? = null
    private var recordRequest: MicrophoneRecordingRequest? = null
    /**
     * This position survives a pause, so the next PLAYING event restarts the ticker from where it
     * stopped.
     */
    internal var playbackPositionMs: Long = 0

    /**
     * Each tick adds the interval to the position and publishes the position as a percentage of
     * the duration. For example, with position 0, duration 1000 and interval 100, three ticks give
     * time 300 and progress 30f. The tenth tick reaches 1000, publishes 100f and stops the ticker.
     * Nothing starts when the position is already at or past the end.
     */
    private fun startPlaybackTimer(playbackPosition: Long, durationMs: Long, progressUpdateInterval: Long) {
        if (playbackPosition >= durationMs) return
        val tickerChannel = ticker(progressUpdateInterval, progressUpdateInterval)
        var time: Long = playbackPosition
        this.tickerChannel = tickerChannel
        // The loop runs on Main because LiveData.value may only be set on the main thread, and it
        // ends when the channel is cancelled.
        CoroutineScope(Dispatchers.Main).launch {
            for (event in tickerChannel) {
                time += progressUpdateInterval
                playbackPositionMs = time
                playbackProgress.value = (time.toFloat() / durationMs) * 100
                if (time >= durationMs) stopPlaybackTimer()
            }
        }
    }

    /**
     * Cancelling the channel ends the for loop in startPlaybackTimer. Clearing the field makes a
     * second call harmless.
     */
    internal fun stopPlaybackTimer() {
        tickerChannel?.cancel()
        tickerChannel = null
    }

    private var progressIntervalMs: Long = 1000L
    fun init(recorder: MicrophoneRecordingController, playerController: PlayerController? = null) {
        this.recorder = recorder
        this.playerController = playerController
        this.playerController?.addPlayerEventListener(this)
        // The interval comes from the player's progress provider, or is 1000 ms when there is no
        // player or provider.
        progressIntervalMs = this.playerController?.progressProvider?.updateIntervalMs ?: 1000L
        recorder.addRecordListener(this)

        // recordedItem
        playerController?.let { recordedItem.init(null, player = it) }

        // The view is bound only after the state is set and the listeners are registered, so it
        // sees the INIT state.
        state.value = State.INIT
        view?.bindData(this as ViewModel)
    }

    var recordedItem: PlayerControlsViewModel = PlayerControlsViewModel()
    val recordingProgress = MutableLiveData<Float>()
    val playbackProgress = MutableLiveData<Float>()
    val isRecordingAvailable = MutableLiveData<Boolean>()
    val state = MutableLiveData<State>()

    enum class State {
        INIT,
        RECORDING,
        PLAYBACK,
    }


    /**
     * Returns false when there is no request yet or the delete fails. On success it resets the
     * recording progress and marks the recording as unavailable.
     */
    fun deleteRecording(): Boolean {
        val noErrors = recordRequest?.let { recordRequest -> Recorder.deleteRecording(recordRequest) } ?: false
        if (noErrors) {
            recordingProgress.value = 0f
            isRecordingAvailable.value = false
        } else {
            w("File could not be deleted")
        }
        return noErrors
    }

    fun getRecordingUri(): Uri? {
        return recordRequest?.content?.recordedFileUri
    }

    override fun microphoneRecordingEventReceived(evt: AIMMicrophoneRecordEvent) {
        // Every event replaces the stored request, so getRecordingUri, deleteRecording and the
        // playback duration use the most recent one.
        recordRequest = evt.request
        when (evt.event) {
            AIMMicrophoneRecordEvent.MicrophoneEventType.RECORDING_STARTED -> {
                playbackPositionMs = 0
                playbackProgress.value = 0f
                // Clearing the service keeps recordedItem from playing the previous file while a
                // new one is being recorded.
                recordedItem.setNewService(null)
                state.value = State.RECORDING
                isRecordingAvailable.value = false
            }
            AIMMicrophoneRecordEvent.MicrophoneEventType.RECORDING_PROGRESS -> {
                // Progress is the "progress" float in the event data, or 0 when absent.
                evt.data?.let { data ->
                    recordingProgress.value = data.getFloat("progress", 0f)
                }
            }
            AIMMicrophoneRecordEvent.MicrophoneEventType.RECORDING_STOPPED -> {
                // The finished recording becomes recordedItem's service, so the playback toggle
                // plays it.
                recordedItem.setNewService(evt.request?.content)
                isRecordingAvailable.value = true
            }
            AIMMicrophoneRecordEvent.MicrophoneEventType.RECORDING_FAILED -> {
                recordingProgress.value = 0f
            }
            else -> {}
        }
    }

    override fun onCleared() {
        super.onCleared()
        playerController?.removePlayerEventListener(this)
        playerController = null
        recorder?.removeRecordListener(this)
        recorder = null
        // recordedItem is cleared here as well, since it was initialised with the same player.
        recordedItem.onCleared()
    }

    override fun playerEventReceived(evt: AIMPlayerEvent) {
        if (evt.event == AIMPlayerEvent.PlayerEvent.PLAYBACK) {
            if (evt.playbackState == AIMPlayerEvent.PlaybackState.STOPPED || evt.playbackState == AIMPlayerEvent.PlaybackState.PAUSED) {
                // The check for the current service means that playback of other media does not
                // drive this item's timer.
                if (recordedItem.isCurrentService(recordedItem.service)) {
                    stopPlaybackTimer()
                }
            } else if (evt.playbackState == AIMPlayerEvent.PlaybackState.PLAYING) {
                if (recordedItem.isCurrentService(recordedItem.service)) {
                    // A missing duration falls back to 1 so the divisor is never zero. The tick
                    // interval here is fixed at 100 ms.
                    startPlaybackTimer(playbackPositionMs, recordRequest?.durationMs ?: 1, 100)
                    state.value = State.PLAYBACK
                }
            }
        } else if (evt.event == AIMPlayerEvent.PlayerEvent.COMPLETE) {
            if (recordedItem.isCurrentService(recordedItem.service)) {
                stopPlaybackTimer()
                // Resetting after completion makes the next play start its progress from the
                // beginning.
                playbackPositionMs = 0
            }
        }
    }

    fun recordingOnPlaybackToggle() {
        recordedItem.onPlaybackToggle()
    }

    fun startRecording() {
        // The player is paused first so playback does not overlap the new recording. Nothing is
        // recorded if the view gives no request or init has not supplied a recorder.
        playerController?.pause()

        view?.recordMicrophoneRequest?.let { recordRequest ->
            recorder?.startRecording(recordRequest)
        }
    }

    fun stopRecording() {
        // The recorder is asked to stop only while the state is RECORDING.
        if (state.value == State.RECORDING) {
            recorder?.stopRecording()
        }
    }
}
