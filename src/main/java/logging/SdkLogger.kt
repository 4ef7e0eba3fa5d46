/*
 * Routes SDK log lines to the installed LogSink or, when none is set, to the static Logger at the
 * matching level. logCritical sends misuse messages down the same path at error level under one
 * fixed tag.
 */
package logging

import com.obleno.common.log.LogType

/**
 * The SDK's logger: lines go to the integrator's [LogSink] when one is set, otherwise to the
 * static [Logger] under their tag.
 */
object SdkLogger {

    private const val CRITICAL_TAG = "AdSDK"

    /**
     * Volatile, so a sink installed on one thread is seen by log calls on other threads.
     */
    @Volatile
    private var sink: LogSink? = null

    /**
     * Installs the sink that receives every line from now on; null goes back to the default.
     */
    fun setLogger(logger: LogSink?) {
        sink = logger
    }

    fun log(type: LogType, tag: String, message: String) {
        // Read once into a local, so a concurrent setLogger cannot clear the sink between the null
        // check and the call.
        val current = sink
        if (current != null) {
            current.log(type, tag, message)
            return
        }
        // Runs only without a sink; once a sink is installed, it alone decides what happens to
        // each line.
        when (type) {
            LogType.v -> Logger.v(tag, message)
            LogType.d -> Logger.d(tag, message)
            LogType.i -> Logger.i(tag, message)
            LogType.w -> Logger.w(tag, message)
            LogType.e -> Logger.e(tag, message)
        }
    }

    /**
     * A misuse of the SDK the integrator must see, e.g. a call made before initialisation; logged
     * as an error.
     */
    fun logCritical(message: String) {
        log(LogType.e, CRITICAL_TAG, message)
    }
}
