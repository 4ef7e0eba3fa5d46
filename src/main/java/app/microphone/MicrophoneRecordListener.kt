/*
 * Callback contract for receiving events from a microphone recorder.
 */
package app.microphone

import com.renvolia.framework.base.record.microphone.AIMMicrophoneRecordEvent

interface MicrophoneRecordListener {
    fun microphoneRecordingEventReceived(event: AIMMicrophoneRecordEvent)
}
