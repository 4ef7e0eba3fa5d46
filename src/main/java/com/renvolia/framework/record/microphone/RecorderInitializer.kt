/*
 * androidx.startup hook with no dependencies that gives Recorder the application context and
 * returns the singleton.
 */
package com.renvolia.framework.record.microphone

import android.content.Context
import androidx.startup.Initializer

class RecorderInitializer: Initializer<Recorder> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): Recorder {
        Recorder.init(context.applicationContext)
        return Recorder
    }

}
