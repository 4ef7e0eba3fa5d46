/*
 * Runs one HTTP request through ApiDataFetcher on the IO dispatcher and reports the outcome to the
 * optional callback instead of returning it. The method, URL and headers are logged first. The
 * fetcher's own HttpResult passes through unchanged, while each thrown exception is mapped to a
 * Failure with an SDK error code, using the same table as SynchronousUrlDataFetch. The callback
 * runs after withContext returns, so it is invoked on the coroutine context that called fetch.
 */
package com.obleno.core.urldata

import com.obleno.common.SDKError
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
import api.ApiResponse

/**
 * The callback is nullable; when it is null the request still runs and its result is discarded.
 */
class UrlDataFetchWithCallback(val request: HttpRequest,
                               val callback: ((HttpRequest, HttpResult<ApiResponse, Error>) -> Unit)?) {
    suspend fun fetch() {
        SdkLogger.log(LogType.v, "URLDataTask", "httpMethod: ${request.httpMethod} , url: ${request.urlString}")
        request.headers?.forEach {
            SdkLogger.log(LogType.v, "URLDataTask", "url: ${request.urlString}, Header: ${it.key} -> ${it.value}")
        }

        // In case of any exception during the request we will use callback to deliver proper error
        val result: HttpResult<ApiResponse, Error> = try {
            // The fetch moves to Dispatchers.IO; exceptions thrown there are rethrown here and
            // caught below.
            withContext(Dispatchers.IO) {
                ApiDataFetcher(request).fetch()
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
            HttpResult.Failure(SDKError.buildSdkError(SDKError.SDKErrorCode.BAD_DATA_FROM_REMOTE))
        }
        // Receives the original request together with either the fetcher's result or the mapped
        // failure.
        callback?.invoke(request, result)
    }
}
