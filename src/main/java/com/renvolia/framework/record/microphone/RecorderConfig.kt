/*
 * Recorder settings holding an optional AppLifecycleManager, which Recorder uses to find the
 * activity for permission prompts. defaultConfig has none.
 */
package com.renvolia.framework.record.microphone

import app.lifecycle2.AppLifecycleManager
import app.microphone.MicrophoneRecorderConfig

class RecorderConfig(
    trackActivityLifecycle: AppLifecycleManager?
) : MicrophoneRecorderConfig() {
    var lifecycleManager: AppLifecycleManager? = trackActivityLifecycle

    companion object {
        var defaultConfig = RecorderConfig(
            trackActivityLifecycle = null
        )
    }
}
