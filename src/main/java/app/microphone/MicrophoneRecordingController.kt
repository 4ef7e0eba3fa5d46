/*
 * Recording control surface covering listeners, start, stop, delete and clear down.
 * deleteRecording reports its outcome as a Boolean.
 */
package app.microphone

interface MicrophoneRecordingController {
    fun addRecordListener(listener: MicrophoneRecordListener)
    fun removeRecordListener(listener: MicrophoneRecordListener)
    fun startRecording(request: MicrophoneRecordingRequest)
    fun stopRecording()
    fun deleteRecording(request: MicrophoneRecordingRequest): Boolean
    fun clearDown()
}
