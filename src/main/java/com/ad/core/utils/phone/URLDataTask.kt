/*
 * Runs one HTTP request off the main thread and reports its outcome to a callback as a ResultIO
 * success or failure. execute launches a coroutine on the main dispatcher, switches to the IO
 * dispatcher for the blocking Utils.synchronousApiCall, then maps either the returned pair or a
 * thrown exception to a result. The callback is invoked back on the main dispatcher. cancel acts
 * on the job stored by the most recent execute call.
 */
package com.ad.core.utils.phone

import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.exceptions.Not2xxHTTPStatusCodeException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The request settings are fixed at construction, so repeated execute calls resend the same
 * request; timeout defaults to 60 * 1000 = 60000 and is passed through unchanged.
 */
class URLDataTask(
    val urlString: String,
    val httpMethod: Utils.HttpMethodEnum = Utils.HttpMethodEnum.GET,
    val headers: Map<String, String>? = null,
    val body: ByteArray? = null,
    val timeout: Int? = 60 * 1000
) {
    /**
     * Set by execute and overwritten on each call, so after two calls cancel reaches only the
     * second request.
     */
    private var job: Job? = null

    /**
     * The callback may be null, in which case the request still runs and its result is discarded.
     */
    fun execute(
        callback: ((URLDataTask, ResultIO<Pair<String, Map<String, List<String>>>, Error>) -> Unit)? = null
    ) {
        job = CoroutineScope(Dispatchers.Main).launch {
            val urlDataTaskResult: ResultIO<Pair<String, Map<String, List<String>>>, Error> = try {
                // The blocking call runs on the IO dispatcher so that it does not hold the main
                // thread while waiting on the network.
                withContext(Dispatchers.IO) {
                    val result = Utils.synchronousApiCall(
                        urlString = urlString,
                        httpMethod = httpMethod,
                        headers = headers,
                        body = body,
                        timeout = timeout
                    )

                    val content = result?.first
                    // Success requires both the pair and its first element to be non-null; the
                    // second element is passed through as is, and any other case becomes
                    // BAD_DATA_FROM_REMOTE.
                    if (result != null && content != null) ResultIO.Success(Pair(content, result.second))
                    else ResultIO.Failure(
                        SDKError.buildSdkError(
                            errorCode = SDKError.SDKErrorCode.BAD_DATA_FROM_REMOTE
                        )
                    )
                }
            } catch (exception: Exception) {
                // Branch order matters: SocketTimeoutException is a subclass of
                // InterruptedIOException, and all of the earlier I/O types are IOExceptions, so
                // moving the broader cases up would relabel timeouts as cancellations or send
                // specific errors to REQUEST_INTERRUPTED.
                when (exception) {
                    is MalformedURLException -> ResultIO.Failure(
                        SDKError.buildSdkError(
                            errorCode = SDKError.SDKErrorCode.MALFORMED_URL
                        )
                    )

                    is SocketTimeoutException -> ResultIO.Failure(
                        SDKError.buildSdkError(
                            errorCode = SDKError.SDKErrorCode.REQUEST_TIMEOUT
                        )
                    )

                    is UnknownHostException -> ResultIO.Failure(
                        SDKError.buildSdkError(
                            errorCode = SDKError.SDKErrorCode.UNKNOWN_HOST
                        )
                    )

                    is InterruptedIOException -> ResultIO.Failure(
                        SDKError.buildSdkError(
                            errorCode = SDKError.SDKErrorCode.REQUEST_CANCELED
                        )
                    )

                    is CancellationException -> ResultIO.Failure(
                        SDKError.buildSdkError(
                            errorCode = SDKError.SDKErrorCode.REQUEST_CANCELED
                        )
                    )

                    is IOException -> ResultIO.Failure(
                        SDKError.buildSdkError(
                            errorCode = SDKError.SDKErrorCode.REQUEST_INTERRUPTED
                        )
                    )

                    is Not2xxHTTPStatusCodeException -> {
                        // Only status 403 gets its own code; for example, a 404 or a 500 both map
                        // to RESPONSE_HTTP_STATUS_CODE_NOT_HANDLED.
                        if (exception.httpStatusCode == 403)
                            ResultIO.Failure(
                                SDKError.buildSdkError(
                                    errorCode = SDKError.SDKErrorCode.RESPONSE_403_FORBIDDEN
                                )
                            )
                        else
                            ResultIO.Failure(
                                SDKError.buildSdkError(
                                    errorCode = SDKError.SDKErrorCode.RESPONSE_HTTP_STATUS_CODE_NOT_HANDLED
                                )
                            )
                    }

                    else -> ResultIO.Failure(
                        SDKError.buildSdkError(
                            errorCode = SDKError.SDKErrorCode.BAD_DATA_FROM_REMOTE
                        )
                    )
                }
            }

            // This call runs after the catch as well, so a request cancelled during the IO call is
            // still reported to the callback as REQUEST_CANCELED.
            callback?.invoke(this@URLDataTask, urlDataTaskResult)
        }
    }

    fun cancel() {
        // This does nothing if execute has never been called.
        job?.cancel()
    }

}
