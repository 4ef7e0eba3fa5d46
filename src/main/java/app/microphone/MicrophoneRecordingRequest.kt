package app.microphone

import android.media.MediaRecorder
import app.permission.AIMPermissionsRationalText as PermissionRationalText

class MicrophoneRecordingRequest(

        /**
         * The name of the file of which to write to local storage following recording
         */
        var outPutFileName: String = "microphone_recording",

        /**
         * The output format for the recording, i.e from [MediaRecorder.OutputFormat]
         *
         * Defaults to:  MediaRecorder.OutputFormat.THREE_GPP
         *
         */
        var outputFormat: Int = MediaRecorder.OutputFormat.THREE_GPP,

        /**
         * The audio encoder, i.e see from [MediaRecorder.AudioEncoder]
         *
         * Defaults to: MediaRecorder.AudioEncoder.AMR_NB
         *
         */
        var audioEncoder: Int = MediaRecorder.AudioEncoder.AMR_NB,

        /**
         * The number of channels for the recording,
         *
         * Defaults to: DEFAULT_NUM_CHANNELS
         *
         */
        var numberOfChannels: Int = DEFAULT_NUM_CHANNELS,

        /**
         * The sample rate for the recording,
         *
         * Defaults to: DEFAULT_SAMPLE_RATE
         */
        var sampleRate: Int = DEFAULT_SAMPLE_RATE,

        /**
         * The bitrate for the recording, where 1 bit per second (bps) is the unit,
         *
         * e.g for audio we can have:
         *
         * 32 kbps audio for AM/MW/LW band
         * 64 kbps audio for SW band
         * 160 kbps audio for FM band
         * 192–384 kbps audio for CD (LP) band
         * 24 bits/sample at 192 kHz (4.6 Mbps)
         *
         * Defaults to: DEFAULT_ENCODING_BIT_RATE
         *
         */
        var encodingBitRate: Int = DEFAULT_ENCODING_BIT_RATE,

        /**
         * Encapsulates the data related to the recording content. Details such as the duration,
         * sources etc.
         */
        var content: MicrophoneRecordingContent,

        /**
         * Text to provide / display at required moments to provide complete info to user re
         * the need, benefit or not, of the microphone permission
         */
        val permissionRationalText: PermissionRationalText,

        /**
         * Max duration of recording
         */
        val durationMs: Long = DEFAULT_RECORD_DURATION_MS,

        /**
         * Time interval through duration, at which to fire an update 'event' if available / supported
         */
        val progressUpdateInterval: Long = DEFAULT_RECORDING_PROGRESS_UPDATE_INTERVAL,

        /**
         * Set true to start the recording following successful acquisition of the microphone
         * permission
         */
        val startRecordingFollowingPermission: Boolean = false
) {
    /**
     * Defaults: mono, 44.1 kHz, 384 kbps, a progress event every 100 ms, and at most 20 s of
     * recording.
     */
    companion object {
        const val DEFAULT_NUM_CHANNELS = 1
        /**
         * Pairs with DEFAULT_NUM_CHANNELS: 44100 samples per second on one channel.
         */
        const val DEFAULT_SAMPLE_RATE = 44100
        /**
         * 384000 bps is 48000 bytes per second, so a 20000 ms recording is about 960000 bytes
         * before container overhead.
         */
        const val DEFAULT_ENCODING_BIT_RATE = 384000
        /**
         * With the default duration this allows up to 20000 / 100 = 200 progress updates per
         * recording.
         */
        const val DEFAULT_RECORDING_PROGRESS_UPDATE_INTERVAL = 100L
        const val DEFAULT_RECORD_DURATION_MS = 20000L
    }

    /**
     * Returns a fixed string, so logs carry none of the request's field values.
     */
    override fun toString(): String {
        return "AIMLocationRequest()"
    }
}
