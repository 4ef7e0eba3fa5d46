/*
 * Adds only the recorded file's Uri to DefaultService; everything else is inherited.
 */
package app.recording

import android.net.Uri
import app.microphone.MicrophoneRecordingContent
import com.renvolia.framework.player.DefaultService

/**
 * A microphone recording as a playable service: id, title, description and fallback image as any
 * service, plus the file the recorder wrote it to.
 */
class RecordingItem : DefaultService(), MicrophoneRecordingContent {
    /**
     * Stays null until a recorded file is assigned.
     */
    override var recordedFileUri: Uri? = null
}
