/*
 * Stores the URI's location in preferences and parses the carried VAST XML into a container. It
 * hands the container to the manager's VAST processing with a DownloadSuccessCallback, which sends
 * the ad events and reports the download flag.
 */
package com.obleno.core.callback

import android.net.Uri
import app.podcast.OblenoPodcastManager
import ad.vast.model.VastContainer

class VastParseCallback(
    val manager: OblenoPodcastManager,
    val uri: Uri,
    val vastXml: String,
    val callback: ((Boolean, Exception?) -> Unit)?
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        manager.run {
            saveLocationToPreference(uri)
            // The builder accepts payloads that fail validation, so only a null build result
            // reaches the parse failure. By then the location has already been saved.
            val container = VastContainer.VastContainerBuilder()
                .vastXMLContentString(vastXml)
                .acceptInvalidPayload(true)
                .build()
            if (container != null) {
                processVastResponse(container, true, DownloadSuccessCallback(callback, success))
            } else {
                callback?.invoke(false, Exception("Could not parse VAST information"))
            }
        }
    }
}
