/*
 * A media service that also holds the URI of its recorded file.
 */
package app.microphone

import android.net.Uri
import player.core.MediaService

interface MicrophoneRecordingContent : MediaService {
    var recordedFileUri: Uri?
}
