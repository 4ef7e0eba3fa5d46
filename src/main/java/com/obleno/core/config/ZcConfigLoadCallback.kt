/*
 * Handles the HTTP response of a config load. A successful response whose body parses becomes the
 * current ZcConfigHolder config, is saved to shared preferences, and is reported as success. Any
 * other result logs an error code and reports failure. Listeners get version on both paths, and
 * the optional callback receives true or false.
 */
package com.obleno.core.config

import com.obleno.common.SDKError
import com.obleno.common.log.LogType
import app.zc.ZcConfigHolder
import logging.SdkLogger
import app.core.misc.HttpRequest
import app.core.misc.HttpResult

internal class ZcConfigLoadCallback(
    private val sourceName: String,
    private val version: Int,
    private val callback: ((Boolean) -> Unit)?,
    private val zone: String
) : (HttpRequest, HttpResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit {

    override fun invoke(httpRequest: HttpRequest, result: HttpResult<Pair<String, Map<String, List<String>>>, Error>) {
        if (result is HttpResult.Success) {
            // Only the body string in the pair's first element is used; the map in the second
            // element is ignored.
            val parsedPair = result.success as Pair<*, *>?
            if (parsedPair != null) {
                val parsed = ZcConfigHolder.parseConfig(parsedPair.first as String)
                // A body that fails to parse falls through to the failure path below, so nothing
                // is stored or saved.
                if (parsed != null) {
                    ZcConfigHolder.zcConfig = parsed
                    ZcConfigHolder.installationId = zone
                    SdkLogger.log(LogType.d, "ZcConfig", "ZC-from-server")
                    ZcConfigHolder.saveToSharedPreferences(parsedPair.first as String)
                    ZcConfigHolder.notifyListeners(version)
                    callback?.invoke(true)
                    ZcConfigHolder.logZcLoadOk(false, sourceName)
                    return
                }
            }
        }
        // Any failure that is not an SDKError is logged as UNDEFINED.
        val error = (result.failure as? SDKError)?.sdkErrorCode ?: SDKError.SDKErrorCode.UNDEFINED
        ZcConfigHolder.logZcLoadError(false, sourceName, error)
        ZcConfigHolder.notifyListeners(version)
        callback?.invoke(false)
    }
}
