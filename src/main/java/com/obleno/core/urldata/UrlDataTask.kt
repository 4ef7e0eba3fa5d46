/*
 * Runs one HTTP request through Utils.synchronousApiCall on the IO dispatcher, sorts the outcome
 * into an HttpResult and reports it, together with the original request, to an optional callback.
 * On success the result pairs the response string with the header map; on failure it carries an
 * SDK error whose code is picked by exception type. run logs the method, URL and headers first,
 * then makes the call, then invokes the callback.
 */
package com.obleno.core.urldata

import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.exceptions.Not2xxHTTPStatusCodeException
import com.obleno.common.log.LogType
import java.io.IOException
import java.io.InterruptedIOException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.SdkLogger
import app.core.misc.HttpRequest
import app.core.misc.HttpResult

/**
 * When callback is null, run still performs the request and logs, but the result is discarded.
 */
class UrlDataTask(
    private val request: HttpRequest,
    private val callback: ((HttpRequest, HttpResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit)?
) {

    suspend fun run() {
        SdkLogger.log(
            LogType.v,
            "URLDataTask",
            "httpMethod: ${request.httpMethod} , url: ${request.urlString}"
        )
        // Null headers skip this loop; otherwise each key and value is logged next to the URL.
        request.headers?.forEach { (key, value) ->
            SdkLogger.log(
                LogType.v, "URLDataTask", "url: ${request.urlString}, Header: $key -> $value"
            )
        }
        val result: HttpResult<Pair<String, Map<String, List<String>>>, Error> = try {
            withContext(Dispatchers.IO) {
                val response = Utils.synchronousApiCall(
                    request.urlString,
                    request.httpMethod,
                    request.headers,
                    request.body,
                    request.timeout
                )
                // A null response or a null first element both fall to the failure branch; on
                // success the headers in second are kept unchanged.
                response?.first?.let {
                    SdkLogger.log(
                        LogType.e,
                        "URLDataTask",
                        "SUCCESS url: ${request.urlString}"
                    )
                    HttpResult.Success(Pair(it, response.second))
                } ?: run {
                    val code = SDKError.SDKErrorCode.BAD_DATA_FROM_REMOTE
                    SdkLogger.log(LogType.e, "URLDataTask", code.toString())
                    HttpResult.Failure(SDKError.buildSdkError(code))
                }
            }
        } catch (e: MalformedURLException) {
            // Catch order matters: MalformedURLException, SocketTimeoutException,
            // UnknownHostException and InterruptedIOException all extend IOException, so they must
            // come before the IOException clause or it would take them.
            val code = SDKError.SDKErrorCode.MALFORMED_URL
            SdkLogger.log(LogType.e, "URLDataTask", code.toString())
            HttpResult.Failure(SDKError.buildSdkError(code))
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException extends InterruptedIOException, so it is caught first to
            // report a timeout rather than a cancellation.
            val code = SDKError.SDKErrorCode.REQUEST_TIMEOUT
            SdkLogger.log(LogType.e, "URLDataTask", code.toString())
            HttpResult.Failure(SDKError.buildSdkError(code))
        } catch (e: UnknownHostException) {
            val code = SDKError.SDKErrorCode.UNKNOWN_HOST
            SdkLogger.log(LogType.e, "URLDataTask", code.toString())
            HttpResult.Failure(SDKError.buildSdkError(code))
        } catch (e: InterruptedIOException) {
            val code = SDKError.SDKErrorCode.REQUEST_CANCELED
            SdkLogger.log(LogType.e, "URLDataTask", code.toString())
            HttpResult.Failure(SDKError.buildSdkError(code))
        } catch (e: CancellationException) {
            // Kotlin's CancellationException is an alias of this type, so a cancelled coroutine is
            // turned into a REQUEST_CANCELED result and the callback still runs.
            val code = SDKError.SDKErrorCode.REQUEST_CANCELED
            SdkLogger.log(LogType.e, "URLDataTask", code.toString())
            HttpResult.Failure(SDKError.buildSdkError(code))
        } catch (e: IOException) {
            val code = SDKError.SDKErrorCode.REQUEST_INTERRUPTED
            SdkLogger.log(LogType.e, "URLDataTask", code.toString())
            HttpResult.Failure(SDKError.buildSdkError(code))
        } catch (e: Not2xxHTTPStatusCodeException) {
            // Only 403 has its own code; a 404 or 500, for example, maps to
            // RESPONSE_HTTP_STATUS_CODE_NOT_HANDLED.
            if (e.httpStatusCode == 403) {
                val code = SDKError.SDKErrorCode.RESPONSE_403_FORBIDDEN
                SdkLogger.log(LogType.e, "URLDataTask", code.toString())
                HttpResult.Failure(SDKError.buildSdkError(code))
            } else {
                val code = SDKError.SDKErrorCode.RESPONSE_HTTP_STATUS_CODE_NOT_HANDLED
                SdkLogger.log(LogType.e, "URLDataTask", code.toString())
                HttpResult.Failure(SDKError.buildSdkError(code))
            }
        } catch (e: Exception) {
            // Any other exception gets the same code as a null response, and unlike the other
            // branches it is not logged.
            HttpResult.Failure(SDKError.buildSdkError(SDKError.SDKErrorCode.BAD_DATA_FROM_REMOTE))
        }

        // The callback runs after withContext returns, so it is in the caller's context, not on
        // IO.
        callback?.invoke(request, result)
    }
}
