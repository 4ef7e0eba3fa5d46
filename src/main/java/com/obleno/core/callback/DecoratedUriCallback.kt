/*
 * Logs the decorated podcast URI and starts the session-id fetch for it. It passes a
 * SessionIdCallback bound to the same URI, so the next stage can fetch the ad file.
 */
package com.obleno.core.callback

import android.net.Uri
import com.obleno.common.log.LogType
import logging.SdkLogger
import app.podcast.OblenoPodcastManager

class DecoratedUriCallback(val manager: OblenoPodcastManager) : (Uri) -> Unit {

    override fun invoke(decoratedUri: Uri) {
        SdkLogger.log(LogType.d, "OblenoAdPodcastManager", "Podcast decorated url aisSessionId = $decoratedUri")
        manager.fetchSessionId(decoratedUri, SessionIdCallback(manager, decoratedUri))
    }
}
