/*
 * Wraps one HTTP call described by an HttpRequest and turns its outcome into an HttpResult,
 * passing the request's URL, method, headers, body and timeout straight to Utils.apiCall.
 */
package com.obleno.core.urldata

import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.log.LogType
import logging.SdkLogger
import app.core.misc.HttpRequest
import app.core.misc.HttpResult
import api.ApiResponse

/**
 * Performs the actual HTTP API call and builds the [HttpResult].
 */
class ApiDataFetcher(
    private val request: HttpRequest,
) {
    suspend fun fetch(): HttpResult<ApiResponse, Error> {
        val response = Utils.apiCall(
            request.urlString,
            request.httpMethod,
            request.headers,
            request.body,
            request.timeout
        )

        // Success needs both a non-null response and a non-null body; a null response or a null
        // body both give the same BAD_DATA_FROM_REMOTE failure, while exceptions from
        // Utils.apiCall are not caught here.
        return if (response?.body != null) {
            SdkLogger.log(
                LogType.e,
                "URLDataTask",
                "SUCCESS url: ${request.urlString}"
            )
            HttpResult.Success(response)
        } else {
            val code = SDKError.SDKErrorCode.BAD_DATA_FROM_REMOTE
            SdkLogger.log(LogType.e, "URLDataTask", code.toString())
            HttpResult.Failure(SDKError.buildSdkError(code))
        }
    }
}
