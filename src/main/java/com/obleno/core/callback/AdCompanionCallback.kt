/*
 * Handles the reply to a companion-ad request. A successful result whose body string is non-empty
 * is added as a companion to the bound ad item, and the ad-break manager is then told that item
 * changed.
 */
package com.obleno.core.callback

import podcast.ad.AdBreakItem
import com.obleno.common.SDKError
import app.core.misc.HttpResult
import app.podcast.OblenoPodcastManager

class AdCompanionCallback(
    val manager: OblenoPodcastManager,
    val adData: AdBreakItem
) : (HttpResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit {

    override fun invoke(result: HttpResult<Pair<String, Map<String, List<String>>>, Error>) {
        if (result is HttpResult.Success) {
            val response = result.success
            val companionString = response?.first
            // A failed result, a null pair and an empty body all stop here silently, so no
            // companion is added and no update is sent.
            if (!companionString.isNullOrEmpty()) {
                adData.adData.addAdCompanion(companionString)
                manager.adBreakManager?.adUpdated(adData)
            }
        }
    }
}
