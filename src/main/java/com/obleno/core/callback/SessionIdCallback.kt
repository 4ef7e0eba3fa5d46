/*
 * Logs the session id and, when there is one, fetches the ad file for the URI. The manager's
 * useVast flag chooses between a VAST fetch with PlayVastCallback and an SMC fetch with
 * PlaySmcCallback.
 */
package com.obleno.core.callback

import android.net.Uri
import com.obleno.common.log.LogType
import logging.SdkLogger
import app.podcast.OblenoPodcastManager

class SessionIdCallback(val manager: OblenoPodcastManager, val uri: Uri) : (String?) -> Unit {

    override fun invoke(sessionId: String?) {
        SdkLogger.log(LogType.d, "OblenoAdPodcastManager", "Podcast aisSessionId =  $sessionId")
        // A null session id ends the chain here, so nothing is fetched and nothing plays.
        sessionId?.let {
            if (manager.useVast) {
                manager.fetchVastFile(
                    uri,
                    sessionId,
                    PlayVastCallback(manager, uri)
                )
            } else {
                manager.fetchSMCFile(
                    uri,
                    sessionId,
                    PlaySmcCallback(manager, uri)
                )
            }
        }
    }
}
