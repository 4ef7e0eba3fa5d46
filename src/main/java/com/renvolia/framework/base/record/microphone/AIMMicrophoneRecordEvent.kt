/*
 * Reports a microphone permission or recording event, together with the request it concerns, which
 * may be null, and optional Bundle data.
 */
package com.renvolia.framework.base.record.microphone

import android.os.Bundle
import app.microphone.MicrophoneRecordingRequest

class AIMMicrophoneRecordEvent(
        val event: MicrophoneEventType,
        val request: MicrophoneRecordingRequest?,
        val data: Bundle? = null
) {
    enum class MicrophoneEventType(private val state: Int) {
        PERMISSION_GRANTED(0),
        PERMISSION_DENIED(1),
        RECORDING_STARTED(2),
        RECORDING_PROGRESS(3),
        RECORDING_STOPPED(4),
        RECORDING_FAILED(5)
    }

    companion object {

        /**
         * Key for reading recording progress from the data Bundle.
         */
        const val KEY_PROGRESS = "progress"
    }
}
