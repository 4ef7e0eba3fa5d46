/*
 * Pulls a session id out of the HTTP response to a session id request and passes it to the
 * callback. It first checks the response URL for a listeningSessionID query parameter, then
 * Set-Cookie headers for an AISSessionId token. If neither is there, or the request failed, it
 * logs the error and passes null.
 */
package com.obleno.core.callback

import android.net.Uri
import com.obleno.common.log.LogType
import app.core.misc.HttpResult
import kotlin.jvm.internal.Lambda
import logging.SdkLogger
import app.podcast.OblenoPodcastManager
import api.ApiResponse as HttpResponse

internal class SessionIdResponseCallback(
    private val adFetcher: OblenoPodcastManager,
    private val baseUri: Uri,
    private val callback: Function1<String?, Unit>
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(request: Any?, result: Any?) {
        result as HttpResult<*, *>
        if (result is HttpResult.Success<*, *>) {
            val http = result.success as HttpResponse?
            if (http != null) {
                http.headers.forEach { (name, value) ->
                    SdkLogger.log(LogType.v, "OblenoAdPodcastManager", "Response Header: $name -> $value")
                }
                val parsed = Uri.parse(http.url)
                // The query parameter wins over cookies: a URL ending in ?listeningSessionID=abc
                // yields "abc".
                if (parsed.queryParameterNames.contains("listeningSessionID")) {
                    callback.invoke(parsed.getQueryParameter("listeningSessionID"))
                } else if (http.headers.containsKey("Set-Cookie")) {
                    // The callback runs once for each Set-Cookie value, not once per response.
                    http.headers["Set-Cookie"]?.forEach {
                        // For example, "AISSessionId=xyz; Path=/" splits into "AISSessionId=xyz"
                        // and " Path=/"; the first part matches, and split("=")[1] gives "xyz". A
                        // cookie without the token yields null.
                        val token = it.split(";").firstOrNull { part ->
                            part.startsWith("AISSessionId=")
                        }
                        val value = token?.split("=")?.get(1)
                        callback.invoke(value)
                    }
                } else {
                    adFetcher.logErrorFetchingSessionId(
                        baseUri.toString(),
                        "Fetch Session Id failed: Response is missing 'listeningSessionID' query parameter or 'Set-Cookie' header"
                    )
                    callback.invoke(null)
                }
            }
        } else {
            adFetcher.logErrorFetchingSessionId(baseUri.toString(), (result.failure as Error?)?.message)
            callback.invoke(null)
        }
    }
}
