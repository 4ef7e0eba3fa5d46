package com.obleno.core.callbacks2

import app.core.misc.HttpRequest
import app.core.misc.HttpResult
import app.network.UrlFetcher

// Drops the finished task from the registry before handing its result on.
internal class TaskCompletionHandler(
    val registry: UrlFetcher,
    val onComplete: (HttpResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit
) : (HttpRequest, HttpResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit {
    /**
     * Only the result reaches onComplete; the request is used only to remove the task.
     */
    override fun invoke(request: HttpRequest, result: HttpResult<Pair<String, Map<String, List<String>>>, Error>) {
        registry.removeTask(request)
        onComplete.invoke(result)
    }
}
