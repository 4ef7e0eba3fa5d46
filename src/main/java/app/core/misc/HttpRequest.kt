/*
 * Describes one HTTP request, with URL, method, headers, body and a timeout in milliseconds that
 * defaults to 60,000. It can be started in three ways: two callback forms that launch on a
 * Dispatchers.Main scope, and a suspending form that runs on a chosen dispatcher. Only the
 * callback forms store their coroutine job, so cancel can stop only those.
 */
package app.core.misc

import api.ApiResponse
import com.obleno.common.Utils
import com.obleno.core.urldata.SynchronousUrlDataFetch
import com.obleno.core.urldata.UrlDataFetchWithCallback
import com.obleno.core.urldata.UrlDataTask

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HttpRequest @JvmOverloads constructor(val urlString: String,
                                                     val httpMethod: Utils.HttpMethodEnum = Utils.HttpMethodEnum.GET,
                                                     val headers: Map<String, String>? = null,
                                                     val body:ByteArray? = null,
                                                     val timeout: Int? = 60 * 1000) {

    /**
     * Holds just the latest launch, so calling execute twice replaces the first job and cancel
     * then reaches only the second.
     */
    private var job: Job? = null

    fun cancel() {
        job?.cancel()
    }

    fun execute(callback: ((request: HttpRequest, result: HttpResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit)? = null) {
        val scope = CoroutineScope(Dispatchers.Main)
        val block = UrlDataTask(request = this, callback = callback)
        this.job = scope.launch { block.run() }
    }

    fun executeForApiResponse(callback: ((request: HttpRequest, result: HttpResult<ApiResponse, Error>) -> Unit)? = null) {
        val scope = CoroutineScope(Dispatchers.Main)
        val block = UrlDataFetchWithCallback(request = this, callback = callback)
        this.job = scope.launch { block.fetch() }
    }

    /**
     * Runs on Dispatchers.Default unless another dispatcher is given, and suspends until the
     * result is ready; cancel does not reach it because no job is stored.
     */
    suspend fun executeSuspendingCall(withDispatcher: CoroutineDispatcher = Dispatchers.Default): HttpResult<Pair<String, Map<String, List<String>>>, Error> = withContext(context = withDispatcher) { SynchronousUrlDataFetch(request = this@HttpRequest).fetch() }

}
