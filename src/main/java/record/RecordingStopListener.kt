package record

/**
 * Get callbacks a recorder would be stopping
 */
interface RecordingStopListener {

    /**
     * Called when recording is about to stop.
     */
    fun stopRecording()
}
