/*
 * Passes banner HTML from a companion response to the player under the ad's break id. Failures,
 * empty bodies and a null break id produce no call.
 */
package com.obleno.core.callbacks

import metadata.AdMetadata
import ads.companion.CompanionStreamManager
import app.core.misc.HttpResult

class CompanionDetectedCallback(
    private val adInfo: AdMetadata,
    private val player: CompanionStreamManager
) : (HttpResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit {
    override fun invoke(result: HttpResult<Pair<String, Map<String, List<String>>>, Error>) {
        val bannerHtml = result.success?.first

        if (!bannerHtml.isNullOrEmpty()) {
            adInfo.breakId?.let {
                player.companionDetected(it, bannerHtml)
            }
        }
    }
}
