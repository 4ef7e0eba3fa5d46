/*
 * An Android Binder that exposes recording control directly, so a bound client can drive recording
 * through MicrophoneRecordingController calls. Subclasses hold a typed MRConfig and must implement
 * every control method.
 */
package app.microphone

import android.os.Binder

abstract class MicrophoneRecordingBinder<MRConfig : MicrophoneRecorderConfig> : Binder(), MicrophoneRecordingController {
    abstract var config: MRConfig
    abstract override fun addRecordListener(listener: MicrophoneRecordListener)
    abstract override fun removeRecordListener(listener: MicrophoneRecordListener)
    abstract override fun startRecording(request: MicrophoneRecordingRequest)
    abstract override fun stopRecording()
    abstract override fun deleteRecording(request: MicrophoneRecordingRequest): Boolean
    abstract override fun clearDown()
}
