/*
 * A single process-wide LiveData flag that starts as false.
 */
package app.recording

import androidx.lifecycle.MutableLiveData

/**
 * Whether a recorded message is ready to send, shared between the record screen and the screens
 * that offer to send it.
 */
object RecordingState {

    private val recordingAvailable = MutableLiveData(false)

    /**
     * Returns the mutable instance itself, so any caller can change the flag.
     */
    fun isRecordingAvailable(): MutableLiveData<Boolean> = recordingAvailable
}
