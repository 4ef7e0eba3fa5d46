/*
 * Handles the HTTP result of an SMC file request for a download. It parses the first string of the
 * success pair into an smcModel, has the manager turn it into a VAST container, and gives that
 * container to the callback. A parse failure, a missing VAST, an empty success and a request
 * failure all end with callback(null). All of these except the empty success are logged through
 * logErrorFetchingVast first.
 */
package com.obleno.core.callback

import android.net.Uri
import com.obleno.common.log.LogType
import com.obleno.core.podcast.internal.model.smcModel
import com.squareup.moshi.Moshi
import app.core.misc.HttpResult
import kotlin.jvm.internal.Lambda
import logging.SdkLogger
import app.podcast.OblenoPodcastManager
import ad.vast.model.VastContainer

internal class SmcVastDownloadCallback(
    private val adFetcher: OblenoPodcastManager,
    private val baseUri: Uri,
    private val callback: Function1<VastContainer?, Unit>,
    private val builder: Uri.Builder
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(request: Any?, result: Any?) {
        result as HttpResult<*, *>
        if (result is HttpResult.Success<*, *>) {
            val content = result.success as Pair<String, String>?
            if (content != null) {
                // A JSON error is caught and logged with the builder, then handled like a null
                // model.
                val smc: smcModel? = try {
                    Moshi.Builder().build().adapter(smcModel::class.java)
                        .fromJson(content.first)
                } catch (e: Exception) {
                    SdkLogger.log(LogType.e, "OblenoAdPodcastManager", "$builder not a SMC file")
                    null
                }
                if (smc != null) {
                    // Unlike the playback path, the container goes straight to the callback and is
                    // not passed to processVastResponse.
                    val vast = adFetcher.vastFromScmFile(smc)
                    if (vast != null) {
                        // The full VAST XML is logged at verbose level before it is delivered.
                        SdkLogger.log(LogType.v, "OblenoAdPodcastManager", "Vast string ${vast.xmlString}")
                        callback.invoke(vast)
                    } else {
                        adFetcher.logErrorFetchingVast(
                            baseUri.toString(),
                            "Download stopped due to an error in receiving the VAST file from AIS. In this situation the ads inserted are not monetised, that is the reason for stopping the download."
                        )
                        callback.invoke(null)
                    }
                } else {
                    adFetcher.logErrorFetchingVast(
                        baseUri.toString(),
                        "Download stopped due to an error in receiving the VAST file from AIS. In this situation the ads inserted are not monetised, that is the reason for stopping the download."
                    )
                    callback.invoke(null)
                }
            } else {
                // An empty success reports null without any error log.
                callback.invoke(null)
            }
        } else {
            // The failure's message is added after the fixed text; it reads null when the failure
            // is null or has no message.
            adFetcher.logErrorFetchingVast(
                baseUri.toString(),
                "Download stopped due to an error in receiving the VAST file from AIS. In this situation the ads inserted are not monetised, that is the reason for stopping the download. / ${(result.failure as Error?)?.message}"
            )
            callback.invoke(null)
        }
    }
}
