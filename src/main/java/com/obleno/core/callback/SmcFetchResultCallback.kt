/*
 * Handles the HTTP result of an SMC file request during playback setup. The first string of the
 * success pair is parsed as JSON into an smcModel, and the manager turns that into a VAST
 * container. processVastResponse then takes over with the given callback. A parse error, a missing
 * VAST and a request failure are each logged through logErrorFetchingVast and end with
 * onFailure(null).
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
import podcast.AdDownloadSetup

internal class SmcFetchResultCallback(
    private val adFetcher: OblenoPodcastManager,
    private val baseUri: Uri,
    private val onFailure: Function1<AdDownloadSetup?, Unit>,
    private val builder: Uri.Builder
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(request: Any?, result: Any?) {
        result as HttpResult<*, *>
        if (result is HttpResult.Success<*, *>) {
            // Only the first element of the pair is read here; the second is not used.
            val response = result.success as Pair<String, String>?
            if (response != null) {
                // Malformed JSON throws inside fromJson; it is logged with the request builder and
                // then handled like a missing model.
                val parsedModel: smcModel? = try {
                    Moshi.Builder().build().adapter(smcModel::class.java)
                        .fromJson(response.first)
                } catch (e: Exception) {
                    SdkLogger.log(LogType.e, "OblenoAdPodcastManager", "$builder not a SMC file")
                    null
                }
                if (parsedModel != null) {
                    val vast = adFetcher.vastFromScmFile(parsedModel)
                    if (vast != null) {
                        // The direct VAST playback path calls this same method with true instead
                        // of false.
                        adFetcher.processVastResponse(vast, false, onFailure)
                    } else {
                        adFetcher.logErrorFetchingVast(
                            baseUri.toString(),
                            "Playback stopped due to an error in receiving the VAST file from AIS. In this situation the ads inserted are not monetised, that is the reason for stopping the playback."
                        )
                        onFailure.invoke(null)
                    }
                } else {
                    adFetcher.logErrorFetchingVast(
                        baseUri.toString(),
                        "Playback stopped due to an error in receiving the VAST file from AIS. In this situation the ads inserted are not monetised, that is the reason for stopping the playback."
                    )
                    onFailure.invoke(null)
                }
            }
        } else {
            // A request failure is also logged to SdkLogger at error level before the shared
            // VAST-error log. Both messages carry the failure's message, or null if it has none.
            SdkLogger.log(
                LogType.e,
                "OblenoAdPodcastManager",
                "error fetching SMC - Playback stopped due to an error in receiving the VAST file from AIS. In this situation the ads inserted are not monetised, that is the reason for stopping the playback. / ${(result.failure as Error?)?.message}"
            )
            adFetcher.logErrorFetchingVast(
                baseUri.toString(),
                "Playback stopped due to an error in receiving the VAST file from AIS. In this situation the ads inserted are not monetised, that is the reason for stopping the playback. / ${(result.failure as Error?)?.message}"
            )
            onFailure.invoke(null)
        }
    }
}
