package record

/**
 * Get callbacks a recorder would be starting
 */
interface RecordingStartListener {

    /**
     * Called when recording is about to start.
     */
    fun startRecording()
}
