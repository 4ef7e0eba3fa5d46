/*
 * Single-method hook through which the SDK logger hands every line, with its level and tag, to
 * code outside the SDK.
 */
package logging

import com.obleno.common.log.LogType

/**
 * Receives the SDK's log lines when an integrator installs it (SdkFacade.logger).
 */
interface LogSink {
    fun log(type: LogType, tag: String, message: String)
}
