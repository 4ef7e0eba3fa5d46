/*
 * Performs one HTTP request through Utils.synchronousApiCall and turns its outcome into an
 * HttpResult. The method and URL are logged first, then each request header. A non-null body
 * yields Success with the body and the response headers. A null result or null body, and each
 * caught exception, map to a Failure carrying an SDK error code. No dispatcher switch happens
 * here, so the call runs in the caller's coroutine context.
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
import logging.SdkLogger
import app.core.misc.HttpRequest
import app.core.misc.HttpResult

class SynchronousUrlDataFetch(val request: HttpRequest) {
    suspend fun fetch(): HttpResult<Pair<String, Map<String, List<String>>>, Error> {
        SdkLogger.log(LogType.v, "URLDataTask", "httpMethod: ${request.httpMethod} , url: ${request.urlString}")
        request.headers?.forEach {
            SdkLogger.log(LogType.v, "URLDataTask", "url: ${request.urlString}, Header: ${it.key} -> ${it.value}")
        }
        return try {
            val result = Utils.synchronousApiCall(
                request.urlString,
                request.httpMethod,
                request.headers,
                request.body,
                request.timeout
            )
            // Both the outer pair and its first element must be non-null; the header map in second
            // is passed on as it is.
            result?.first?.let {
                SdkLogger.log(LogType.e, "URLDataTask", "SUCCESS url: ${request.urlString}")
                HttpResult.Success(Pair(it, result.second))
            } ?: run {
                val code = SDKError.SDKErrorCode.BAD_DATA_FROM_REMOTE
                SdkLogger.log(LogType.e, "URLDataTask", "$code")
                HttpResult.Failure(SDKError.buildSdkError(code))
            }
        } catch (e: MalformedURLException) {
            val code = SDKError.SDKErrorCode.MALFORMED_URL
            SdkLogger.log(LogType.e, "URLDataTask", "$code")
            HttpResult.Failure(SDKError.buildSdkError(code))
        } catch (e: SocketTimeoutException) {
            val code = SDKError.SDKErrorCode.REQUEST_TIMEOUT
            SdkLogger.log(LogType.e, "URLDataTask", "$code")
            HttpResult.Failure(SDKError.buildSdkError(code))
        } catch (e: UnknownHostException) {
            val code = SDKError.SDKErrorCode.UNKNOWN_HOST
            SdkLogger.log(LogType.e, "URLDataTask", "$code")
            HttpResult.Failure(SDKError.buildSdkError(code))
        } catch (e: InterruptedIOException) {
            val code = SDKError.SDKErrorCode.REQUEST_CANCELED
            SdkLogger.log(LogType.e, "URLDataTask", "$code")
            HttpResult.Failure(SDKError.buildSdkError(code))
        } catch (e: CancellationException) {
            val code = SDKError.SDKErrorCode.REQUEST_CANCELED
            SdkLogger.log(LogType.e, "URLDataTask", "$code")
            HttpResult.Failure(SDKError.buildSdkError(code))
        } catch (e: IOException) {
            val code = SDKError.SDKErrorCode.REQUEST_INTERRUPTED
            SdkLogger.log(LogType.e, "URLDataTask", "$code")
            HttpResult.Failure(SDKError.buildSdkError(code))
        } catch (e: Not2xxHTTPStatusCodeException) {
            // Only status 403 gets its own code; any other non-2xx status, such as 500, becomes
            // RESPONSE_HTTP_STATUS_CODE_NOT_HANDLED.
            if (e.httpStatusCode == 403) {
                val code = SDKError.SDKErrorCode.RESPONSE_403_FORBIDDEN
                SdkLogger.log(LogType.e, "URLDataTask", "$code")
                HttpResult.Failure(SDKError.buildSdkError(code))
            } else {
                val code = SDKError.SDKErrorCode.RESPONSE_HTTP_STATUS_CODE_NOT_HANDLED
                SdkLogger.log(LogType.e, "URLDataTask", "$code")
                HttpResult.Failure(SDKError.buildSdkError(code))
            }
        } catch (e: Exception) {
            // Any other exception is not logged and reports the same code as a missing body.
            HttpResult.Failure(SDKError.buildSdkError(SDKError.SDKErrorCode.BAD_DATA_FROM_REMOTE))
        }
    }
}
